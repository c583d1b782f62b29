/*
 * Image-load callback that decodes the file at url into a bitmap scaled for the target view and
 * puts it into that view.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.fenrenix.golf.imageloader.ImageLoadListener;
import com.fenrenix.golf.util.BitmapUtil;

import java.io.IOException;

class PersonalInformationImageLoader implements ImageLoadListener {
	final PersonalInformationActivity activity;
	
	PersonalInformationImageLoader(PersonalInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImageLoaded(String url, ImageView target) {
		try {
			// Decoding is sized to the target's layout width. An IOException only logs and leaves
			// the current image.
			Bitmap photo = BitmapUtil.loadSampledBitmap(url, target.getLayoutParams().width);
			target.setImageBitmap(photo);
		} catch (IOException e) {
			// Only IOException is caught. Other exceptions from decoding reach the caller.
			Log.e("====e====", "ImageLoader Error!", e);
		}
	}
}
