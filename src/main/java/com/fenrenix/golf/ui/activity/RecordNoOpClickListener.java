/*
 * Click listener for the record screen whose onClick does nothing, giving a view a click handler
 * that takes no action.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class RecordNoOpClickListener implements View.OnClickListener {
   RecordNoOpClickListener(ScoringResultRecordActivity activity) {
      this.activity = activity;
   }

   final ScoringResultRecordActivity activity;
   @Override
   public void onClick(View v) {
   }
}
