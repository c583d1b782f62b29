/*
 * Decodes a downloaded thumbnail sized to the image view's layout width and shows it. When
 * decoding throws IOException, the error is logged and the view is left unchanged.
 */
package com.fenrenix.golf.ui.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.fenrenix.golf.imageloader.ImageLoadListener;
import com.fenrenix.golf.util.BitmapUtil;

import java.io.IOException;

class FindOrderImageCallback implements ImageLoadListener {
    final FindOrderAdapter adapter;

    FindOrderImageCallback(FindOrderAdapter outer) {
        adapter = outer;
    }

    @Override
    public void onImageLoaded(String imagePath, ImageView imageView) {
        try {
            // Uses the width from the layout params as set, with no fallback to the measured
            // width.
            Bitmap bitmap = BitmapUtil.loadSampledBitmap(imagePath, imageView.getLayoutParams().width);
            imageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            Log.e(FindOrderAdapter.TAG, "----ImageLoader Error!", e);
        }
    }
}
