/*
 * Receives a loaded image's local file path together with its target view.
 */
package com.fenrenix.golf.imageloader;

import android.widget.ImageView;

public interface ImageLoadListener {

    void onImageLoaded(String local, ImageView imageView);
}
