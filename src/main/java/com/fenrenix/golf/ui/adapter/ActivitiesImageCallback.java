/*
 * Decodes a downloaded activity image at a width that suits the target view and shows it. A
 * decoding IOException is logged and the view stays empty.
 */
package com.fenrenix.golf.ui.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import com.fenrenix.golf.imageloader.ImageLoadListener;
import com.fenrenix.golf.util.BitmapUtil;
import com.fenrenix.golf.util.DeviceUtil;

import java.io.IOException;

class ActivitiesImageCallback implements ImageLoadListener {
    final ActivitiesAdapter adapter;

    ActivitiesImageCallback(ActivitiesAdapter outer) {
        adapter = outer;
    }

    @Override
    public void onImageLoaded(String imagePath, ImageView imageView) {
        try{
            // The width falls back in steps: first the layout width as set, then the measured
            // width when the layout says MATCH_PARENT, then the screen width when the result is 0,
            // for example before the view has been laid out.
            int width = imageView.getLayoutParams().width;
            if (width == LayoutParams.MATCH_PARENT) {
                width = imageView.getWidth();
            }
            if (width == 0) {
                width = DeviceUtil.getScreenWidth();
            }
            Bitmap bitmap = BitmapUtil.loadSampledBitmap(imagePath, width);
            imageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            Log.e(ActivitiesAdapter.TAG, "ImageLoader Error!", e);
        }
    }
    
}
