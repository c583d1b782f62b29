/*
 * Exit button for the scoring record screen: System.exit(0) ends the whole process at once,
 * without finishing activities first.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class RecordExitClickListener implements View.OnClickListener {
   RecordExitClickListener(ScoringResultRecordActivity activity) {
      this.activity = activity;
   }

   final ScoringResultRecordActivity activity;
   @Override
   public void onClick(View v) {
      System.exit(0);
   }
}
