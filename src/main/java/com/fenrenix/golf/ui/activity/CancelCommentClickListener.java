/*
 * Closes the stadium comment screen on click by finishing the activity, so nothing entered there
 * is submitted.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CancelCommentClickListener implements View.OnClickListener {

   private final CommentOnStadiumActivity activity;

   CancelCommentClickListener(CommentOnStadiumActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {

      activity.finish();
   }

}
