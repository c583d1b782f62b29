/*
 * Gathers the trimmed comment text and the six rating fields from the activity, then submits them
 * on SubmitCommentThread behind a wait dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.aldevel.golf.R;

class SubmitCommentClickListener implements View.OnClickListener {

   private final CommentOnStadiumActivity activity;

   SubmitCommentClickListener(CommentOnStadiumActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {

      String content = activity.contentEdit.getText().toString().trim();

      // Argument order matters: authToken goes in as memberId and siteId as stadiumId, then
      // allScore, caddieScore, cateringScore, clubScore, greenScore and laneScore fill score,
      // overall, value, service, environment and facility.
      SubmitCommentThread submitCommentThread = new SubmitCommentThread(
            activity, activity.authToken, activity.siteId, activity.allScore,
            activity.caddieScore, activity.cateringScore, activity.clubScore,
            activity.greenScore, activity.laneScore, content);

      activity.showWaitDialog(R.string.common_waiting_please,
            submitCommentThread);

      submitCommentThread.start();
   }


}
