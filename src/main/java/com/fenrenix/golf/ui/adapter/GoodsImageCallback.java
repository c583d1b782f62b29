/*
 * Called by the image loader once an image is available at a local path. It decodes a bitmap
 * scaled to the view's layout width, shows it and makes the view visible. An IOException is logged
 * under SeckillAdapter's tag and leaves the view unchanged.
 */
package com.fenrenix.golf.ui.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.fenrenix.golf.imageloader.ImageLoadListener;
import com.fenrenix.golf.util.BitmapUtil;

import java.io.IOException;

class GoodsImageCallback implements ImageLoadListener
{
  final SeckillAdapter adapter;

  GoodsImageCallback(SeckillAdapter adapter)
  {
    this.adapter = adapter;
  }

  public void onImageLoaded(String path, ImageView imageView) {
    try {
      // Requires the view to have layout params; their width is the target width passed to
      // loadSampledBitmap.
      Bitmap bitmap = BitmapUtil.loadSampledBitmap(path, imageView.getLayoutParams().width);
      imageView.setImageBitmap(bitmap);
      // Visibility is set only after the bitmap is in place, so the view never shows an empty
      // frame.
      imageView.setVisibility(View.VISIBLE);
    } catch (IOException e) {
      Log.e(SeckillAdapter.TAG, "ImageLoader Error!", e);
    }
  }
}
