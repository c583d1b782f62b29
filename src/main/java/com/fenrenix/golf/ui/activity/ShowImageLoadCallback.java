/*
 * Callback that, once ImageLoader has a local file for an image, decodes it scaled to the screen
 * height and puts it in the target view.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.fenrenix.golf.imageloader.ImageLoadListener;
import com.fenrenix.golf.util.BitmapUtil;
import com.fenrenix.golf.util.DeviceUtil;

import java.io.IOException;

class ShowImageLoadCallback implements ImageLoadListener
{
    final ShowImageGalleryAdapter adapter;

    ShowImageLoadCallback(ShowImageGalleryAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onImageLoaded(String fileName, ImageView imageView)
    {
        Bitmap imageBmp = null;

        try
        {
            // fileName is the local path passed back by the loader; it is decoded the same way as
            // a cached hit in ShowImageGalleryAdapter.
            imageBmp = BitmapUtil.loadSampledBitmap(fileName, DeviceUtil.getScreenHeight());
        } catch (IOException e)
        {
            Log.e(ShowImageActivity.TAG, "Get ImageUtil Extract Thumbnail Error:", e);
        }

        // On an IOException the bitmap stays null and the view is left with no image.
        imageView.setImageBitmap(imageBmp);
    }
}
