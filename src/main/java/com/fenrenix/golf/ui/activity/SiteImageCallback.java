/*
 * Image loader callback that decodes the image at url scaled to the ImageView's layout width,
 * shows it and makes the view visible; on an IOException it logs the error and leaves the view
 * unchanged.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.fenrenix.golf.imageloader.ImageLoadListener;
import com.fenrenix.golf.util.BitmapUtil;

import java.io.IOException;

class SiteImageCallback implements ImageLoadListener {

	final SiteListAdapter adapter;

	SiteImageCallback(SiteListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onImageLoaded(String url, ImageView imageView) {
		try {
			Bitmap bitmap = BitmapUtil.loadSampledBitmap(url, imageView.getLayoutParams().width);
			imageView.setImageBitmap(bitmap);
			imageView.setVisibility(View.VISIBLE);
		} catch (IOException e) {
			Log.e(DatingGameMySiteActivity.TAG, "ImageLoader Error!", e);
		}
	}
}
