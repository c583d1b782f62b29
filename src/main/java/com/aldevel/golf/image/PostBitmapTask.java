/*
 * Runs on the handler's thread and passes the bitmap to the originating task's callback.
 */
package com.aldevel.golf.image;

import android.graphics.Bitmap;

class PostBitmapTask implements Runnable {
	
	final NetImageTask l;
	final Bitmap bmp;
	
	PostBitmapTask(NetImageTask _l,Bitmap _bmp) {
		l = _l;
		bmp = _bmp;
	}

	@Override
	public void run() {
		l.callback.onBitmapLoaded(bmp);
	}

}
