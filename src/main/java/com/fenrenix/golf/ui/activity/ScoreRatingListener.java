/*
 * Keeps the total score in allScore as the whole-star part of the rating bar's value, which
 * SubmitCommentThread sends as the score argument.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.RatingBar;

class ScoreRatingListener implements RatingBar.OnRatingBarChangeListener {

   private final CommentOnStadiumActivity activity;

   ScoreRatingListener(CommentOnStadiumActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onRatingChanged(RatingBar ratingBar, float rating,
         boolean fromUser) {
      this.activity.allScore = (int) ratingBar.getRating();

   }

}
