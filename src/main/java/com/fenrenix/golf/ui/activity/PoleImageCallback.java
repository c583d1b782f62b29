/*
 * Image-loader callback for pole rows. It decodes the loaded URL into a bitmap sampled to the
 * ImageView's layout width, shows it and makes the view visible. Load failures are logged and
 * leave the view as it is.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.fenrenix.golf.imageloader.ImageLoadListener;
import com.fenrenix.golf.util.BitmapUtil;

import java.io.IOException;

class PoleImageCallback implements ImageLoadListener {
    private final PoleAdapter adapter;
    PoleImageCallback(PoleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onImageLoaded(String url, ImageView imageView) {
        try {
            Bitmap bitmap = BitmapUtil.loadSampledBitmap(url, imageView.getLayoutParams().width);
            imageView.setImageBitmap(bitmap);
            imageView.setVisibility(View.VISIBLE);
        } catch (IOException e) {
            Log.e("PoleAdapter", "ImageLoader Error!", e);
        }
    }
}
