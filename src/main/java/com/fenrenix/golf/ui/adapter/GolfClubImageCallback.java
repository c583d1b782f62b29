/*
 * Decodes a downloaded club thumbnail at the image view's layout width, shows it and makes the
 * view visible. An IOException is logged and the view is left as it was.
 */
package com.fenrenix.golf.ui.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.fenrenix.golf.imageloader.ImageLoadListener;
import com.fenrenix.golf.util.BitmapUtil;

import java.io.IOException;

class GolfClubImageCallback implements ImageLoadListener {
    final GolfClubAdapter adapter;

    GolfClubImageCallback(GolfClubAdapter outer) {
        adapter = outer;
    }

    @Override
    public void onImageLoaded(String imagePath, ImageView imageView) {
        try{
            // The width comes straight from the layout params, so it is whatever the row layout
            // declares.
            Bitmap bitmap = BitmapUtil.loadSampledBitmap(imagePath,
            imageView.getLayoutParams().width);
            imageView.setImageBitmap(bitmap);
            imageView.setVisibility(View.VISIBLE);
        } catch (IOException e) {
            Log.e(GolfClubAdapter.TAG, "ImageLoader Error!", e);
        }
    }
}
