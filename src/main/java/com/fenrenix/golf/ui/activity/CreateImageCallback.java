/*
 * Image-loader callback for DatingGameCreateActivity. When a path is reported loaded, it decodes a
 * bitmap sampled to the view's layout width and sets it on the view. An IOException is logged, and
 * the view keeps its old image.
 */
package com.fenrenix.golf.ui.activity;

import android.util.Log;
import android.widget.ImageView;

import com.fenrenix.golf.imageloader.ImageLoadListener;
import com.fenrenix.golf.util.BitmapUtil;

import java.io.IOException;

class CreateImageCallback implements ImageLoadListener {

    final DatingGameCreateActivity activity;

    CreateImageCallback(DatingGameCreateActivity act) {
        super();
        activity = act;
    }

    @Override
    public void onImageLoaded(String path, ImageView view) {
        try {
            view.setImageBitmap(BitmapUtil.loadSampledBitmap(path, view.getLayoutParams().width));
        } catch (IOException e) {
            Log.e("====e====", "ImageLoader Error!", e);
        }
    }
}
