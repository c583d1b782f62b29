/*
 * Runnable that downloads and caches one image on a worker thread, then posts the bitmap to the
 * handler for the callback. Nothing is posted when the download gives null or when the callback or
 * handler is null.
 */
package com.aldevel.golf.image;

import android.graphics.Bitmap;
import android.os.Handler;

final class NetImageTask implements Runnable {

	final String imageUrl;
	final BitmapCallback callback;
	final Handler handler;

	NetImageTask(String imageUrl, BitmapCallback callback, Handler handler) {
		this.imageUrl = imageUrl;
		this.callback = callback;
		this.handler = handler;
	}

	@Override
	public void run() {
		Bitmap bmp = ImageLoader.loadNetBitmap(this.imageUrl, true);
		ImageLoader.logTrace("download img---->"+bmp);
		if (bmp != null && this.callback != null
				&& this.handler != null) {
			handler.post(new PostBitmapTask(this, bmp));
		}
	}

}
