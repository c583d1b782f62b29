/*
 * Closes the scoring summary screen by finishing the activity, without saving or changing the
 * player group.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class SummaryFinishClickListener implements View.OnClickListener {
   SummaryFinishClickListener(ScoringSummaryActivity activity) {
      this.activity = activity;
   }

   final ScoringSummaryActivity activity;
   @Override
   public void onClick(View v) {
      this.activity.finish();
   }
}
