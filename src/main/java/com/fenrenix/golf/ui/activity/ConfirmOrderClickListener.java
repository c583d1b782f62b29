/*
 * Passes clicks on the order confirmation screen's title button straight to the activity's
 * callHotline method.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ConfirmOrderClickListener implements View.OnClickListener {

   private final ConfirmationOrderActivity activity;

   ConfirmOrderClickListener(ConfirmationOrderActivity activity) {
      this.activity = activity;
   }

   /**
    * The title's right button dials the hotline.
    */
   @Override
   public void onClick(View v) {

      activity.callHotline();

   }

}
