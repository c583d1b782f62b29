/*
 * Opens the edit screen and passes the currently shown avatar to it as PNG bytes in the "bitmap"
 * extra.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import java.io.ByteArrayOutputStream;

class PerInfoEditListener implements View.OnClickListener {
	
	final DatingGamePerInfoActivity activity;
	
	PerInfoEditListener(DatingGamePerInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// iconView must hold a BitmapDrawable; any other drawable type throws ClassCastException.
		Bitmap bitmap = ((BitmapDrawable) activity.iconView.getDrawable()).getBitmap();
        Intent intent = new Intent(activity, DatingGameEditPerInfoActivity.class);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality 100 argument is ignored and the receiver gets the exact
        // pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bitmapByte = baos.toByteArray();
        intent.putExtra("bitmap", bitmapByte);
        activity.startActivity(intent);
	}
}
