/*
 * Image-load callback that decodes the file at the given path, sampled to the target view's layout
 * width, and sets the result on that view. An IOException is logged and leaves the view unchanged.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.fenrenix.golf.imageloader.ImageLoadListener;
import com.fenrenix.golf.util.BitmapUtil;

import java.io.IOException;

class ConsumeRecordImageLoader implements ImageLoadListener {
	final ConsumeRecordActivity	activity;

	ConsumeRecordImageLoader(ConsumeRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImageLoaded(String path, ImageView imageView) {
		try {
			Bitmap cur = BitmapUtil.loadSampledBitmap(path, imageView.getLayoutParams().width);
			imageView.setImageBitmap(cur);
		} catch (IOException e) {
			Log.e("====e====", "ImageLoader Error!", e);
		}
	}
}
