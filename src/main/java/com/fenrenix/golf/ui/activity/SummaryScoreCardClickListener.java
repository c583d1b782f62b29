/*
 * Opens ScoringCardActivity for the current round, passing the activity's playerGroup as the
 * ScoringPlayerGroup extra; the summary stays open underneath because it is not finished.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class SummaryScoreCardClickListener implements View.OnClickListener {
   SummaryScoreCardClickListener(ScoringSummaryActivity activity) {
      this.activity = activity;
   }

   final ScoringSummaryActivity activity;
   @Override
   public void onClick(View v) {
      Intent localIntent = new Intent(this.activity, ScoringCardActivity.class);
      localIntent.putExtra("ScoringPlayerGroup", this.activity.playerGroup);
      this.activity.startActivity(localIntent);
   }
}
