/*
 * Starts a new scoring session from the record screen by launching ScoringActivity; the record
 * screen stays on the back stack because it is not finished.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class RecordNewScoringClickListener implements View.OnClickListener {
   RecordNewScoringClickListener(ScoringResultRecordActivity activity) {
      this.activity = activity;
   }

   final ScoringResultRecordActivity activity;

   @Override
   public void onClick(View v) {
      this.activity.startActivity(new Intent(this.activity, ScoringActivity.class));
   }
}
