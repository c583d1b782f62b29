/*
 * Finishes the order confirmation screen on click, so no order is submitted and the previous
 * screen in the back stack shows again.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CancelOrderClickListener implements View.OnClickListener {

   private final ConfirmationOrderActivity activity;

   CancelOrderClickListener(ConfirmationOrderActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {

      activity.finish();

   }

}
