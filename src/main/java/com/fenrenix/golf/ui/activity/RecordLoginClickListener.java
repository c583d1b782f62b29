/*
 * Sends the user from the scoring record screen to LoginActivity, with CLEAR_TOP dropping
 * activities above an existing login screen, then finishes the record screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class RecordLoginClickListener implements View.OnClickListener {
   RecordLoginClickListener(ScoringResultRecordActivity activity) {
      this.activity = activity;
   }
   final ScoringResultRecordActivity activity;

   @Override
   public void onClick(View v) {
      Intent localIntent = new Intent(this.activity, LoginActivity.class);
      localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      this.activity.startActivity(localIntent);
      this.activity.finish();
   }
}
