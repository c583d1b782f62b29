/*
 * Image-loader callback for the login screen's avatar. Once ImageLoader reports a URL ready, it
 * decodes a bitmap sampled to the view's layout width and sets it on the view.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.fenrenix.golf.imageloader.ImageLoadListener;
import com.fenrenix.golf.util.BitmapUtil;

import java.io.IOException;

class LoginAvatarLoadCallback implements ImageLoadListener {
    private final MemberLoginHandler handler;
    LoginAvatarLoadCallback(MemberLoginHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onImageLoaded(String url, ImageView imageView) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapUtil.loadSampledBitmap(url, imageView.getLayoutParams().width);
            imageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            // An IOException is only logged and leaves the view unchanged.
            Log.e("====e====", "ImageLoader Error!", e);
        }
    }
}
