/*
 * Callback for list icons. It decodes the loaded file sampled to the view's layout width, sets the
 * bitmap and makes the view visible. On an IOException it logs under DatingGameActivity.TAG and
 * leaves the view's bitmap and visibility unchanged.
 */
package com.fenrenix.golf.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.fenrenix.golf.imageloader.ImageLoadListener;
import com.fenrenix.golf.util.BitmapUtil;

import java.io.IOException;

class ListImageCallback implements ImageLoadListener {

    final DatingGameAdapter adapter;

    ListImageCallback(DatingGameAdapter adapt) {
        adapter = adapt;
    }

    @Override
    public void onImageLoaded(String path, ImageView view) {
        try {
            view.setImageBitmap(BitmapUtil.loadSampledBitmap(path, view.getLayoutParams().width));
            view.setVisibility(View.VISIBLE);
        } catch (IOException e) {
            Log.e(DatingGameActivity.TAG, "ImageLoader Error!", e);
        }
    }
}
