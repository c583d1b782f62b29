/*
 * Image load callback that decodes the file at imagePath, sampled for the view's layout width,
 * into the given ImageView.
 */
package com.fenrenix.golf.ui.activity;

import android.util.Log;
import android.widget.ImageView;

import com.fenrenix.golf.imageloader.ImageLoadListener;
import com.fenrenix.golf.util.BitmapUtil;

import java.io.IOException;

class PersonalInfoImageLoader implements ImageLoadListener {
    final EditPersonalInformationActivity activity;

    PersonalInfoImageLoader(EditPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageLoaded(String imagePath, ImageView view) {
        try {
            view.setImageBitmap(BitmapUtil.loadSampledBitmap(imagePath, view.getLayoutParams().width));
        } catch (IOException e) {
            // An IOException is only logged, so the view keeps whatever image it already had.
            Log.e("====e====", "ImageLoader Error!", e);
        }
    }
}
