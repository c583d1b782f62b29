/*
 * Saves the summary's player group: it builds a SaveScoringThread, shows the wait dialog tied to
 * it, then starts it, so the dialog is up before SummaryHandler can dismiss it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.aldevel.golf.R;

class SummaryReleaseClickListener implements View.OnClickListener {
   SummaryReleaseClickListener(ScoringSummaryActivity activity) {
      this.activity = activity;
   }

   final ScoringSummaryActivity activity;
   @Override
   public void onClick(View v) {
      SaveScoringThread localSaveScoringThread =new SaveScoringThread(this.activity, this.activity.playerGroup);
      this.activity.showWaitDialog(R.string.member_ship_release_update, localSaveScoringThread);
      localSaveScoringThread.start();
   }
}
