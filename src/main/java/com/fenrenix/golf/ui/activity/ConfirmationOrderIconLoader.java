/*
 * Decodes a downloaded icon file into its ImageView once the image loader reports that the file is
 * ready.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.fenrenix.golf.imageloader.ImageLoadListener;
import com.fenrenix.golf.util.BitmapUtil;

import java.io.IOException;

class ConfirmationOrderIconLoader implements ImageLoadListener {

   private final ConfirmationOrderActivity activity;

   ConfirmationOrderIconLoader(ConfirmationOrderActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onImageLoaded(String path, ImageView imageView) {
      try {
         // Sampling targets the view's layout width, so the decoded bitmap stays close to the size
         // it is shown at.
         Bitmap bitmap = BitmapUtil.loadSampledBitmap(path, imageView
                 .getLayoutParams().width);
         imageView.setImageBitmap(bitmap);
      } catch (IOException e) {
         Log.e(ConfirmationOrderActivity.class.getSimpleName(),
                 "Icon Loading Error!", e);
      }
   }
}
