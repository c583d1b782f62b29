/*
 * Image-load listener that, when loading of a URL finishes, decodes a bitmap from it sampled to
 * the target ImageView's layout width and shows it; on IOException it only logs, leaving the view
 * as it was.
 */
package com.fenrenix.golf.ui.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.fenrenix.golf.imageloader.ImageLoadListener;
import com.fenrenix.golf.util.BitmapUtil;

import java.io.IOException;

/**
 * <p>
 * 异步加载图片的回调类
 * </p>
 */
class OrderImageCallback implements ImageLoadListener
{

	final OrderListAdapter adapter;

	OrderImageCallback(OrderListAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onImageLoaded(String imgUrl, ImageView imageView)
	{
		try {
			Bitmap bitmap = BitmapUtil.loadSampledBitmap(imgUrl,imageView.getLayoutParams().width);
			imageView.setImageBitmap(bitmap);
		} catch (IOException e) {
			Log.e("====e====", "ImageLoader Error!", e);
		}
	}
}
