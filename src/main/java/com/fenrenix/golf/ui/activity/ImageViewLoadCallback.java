/*
 * Image loader callback that decodes the loaded file into a bitmap sampled for the image view's
 * layout width, then makes the view visible.
 */
package com.fenrenix.golf.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.fenrenix.golf.imageloader.ImageLoadListener;
import com.fenrenix.golf.util.BitmapUtil;

import java.io.IOException;

class ImageViewLoadCallback implements ImageLoadListener {
	final DatingGameSiteBaseInfoActivity activity;
	ImageViewLoadCallback(DatingGameSiteBaseInfoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onImageLoaded(String path, ImageView imageView) {
		try {
			imageView.setImageBitmap(BitmapUtil.loadSampledBitmap(
					path, imageView.getLayoutParams().width));
			imageView.setVisibility(View.VISIBLE);
		} catch (IOException e) {
			Log.e("DatingGameSiteBaseInfoActivity", "ImageLoader Error!", e);
		}
	}
}
