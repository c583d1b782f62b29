/*
 * Sets a decoded bitmap on the task's view and makes it visible; ImageLoader posts it to the UI
 * thread, where views must be changed.
 */
package com.fenrenix.golf.imageloader;

import android.graphics.Bitmap;
import android.view.View;

final class BitmapDisplayRunnable implements Runnable {
    final ImageTask task;
    final Bitmap bitmap;

    BitmapDisplayRunnable(ImageTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        task.view.setImageBitmap(bitmap);
        task.view.setVisibility(View.VISIBLE);
    }
}
