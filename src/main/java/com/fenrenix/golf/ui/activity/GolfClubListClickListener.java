/*
 * Returns from a failed order to the club list by starting GolfClubListActivity with CLEAR_TOP,
 * which replaces any flags already on the intent and removes screens above an existing instance.
 * It then finishes the order screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class GolfClubListClickListener implements View.OnClickListener {

   private final ConfirmationOrderHandler handler;

   GolfClubListClickListener(ConfirmationOrderHandler handler) {
      this.handler = handler;
   }

   @Override
   public void onClick(View v) {

      Intent it = new Intent(handler.activity, GolfClubListActivity.class);
      it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      handler.activity.startActivity(it);
      handler.activity.finish();

   }

}
