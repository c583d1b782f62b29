/*
 * Callback that receives a downloaded bitmap, invoked on the handler's thread by PostBitmapTask.
 */
package com.aldevel.golf.image;

import android.graphics.Bitmap;

public interface BitmapCallback{
    public void onBitmapLoaded(Bitmap result);
	}
