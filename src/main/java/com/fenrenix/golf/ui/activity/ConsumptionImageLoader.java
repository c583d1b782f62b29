/*
 * Image-load callback for the consumption screen that decodes a sampled bitmap from the given url
 * and sets it on the target view.
 */
package com.fenrenix.golf.ui.activity;

import android.util.Log;
import android.widget.ImageView;

import com.fenrenix.golf.imageloader.ImageLoadListener;
import com.fenrenix.golf.util.BitmapUtil;

import java.io.IOException;

class ConsumptionImageLoader implements ImageLoadListener {

	final MemberConsumptionActivity activity;
	
	ConsumptionImageLoader(MemberConsumptionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onImageLoaded(String url, ImageView imageView) {
		try {
			// The requested size is the view's layout width, so the view's layout params must be
			// set; on an IOException the error is logged and the view keeps its current image.
			imageView.setImageBitmap(BitmapUtil.loadSampledBitmap(url, imageView.getLayoutParams().width));
		} catch (IOException e) {
			Log.e("====e====", "ImageLoader Error!", e);
		}
	}

}
