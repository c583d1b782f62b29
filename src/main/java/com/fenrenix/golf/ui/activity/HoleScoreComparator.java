package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.entity.ScoringPlayer;

import java.util.Comparator;

/**
 * Orders players by their score summed up to the current hole, lowest first. In the second half
 * the next-course values are used instead.
 */
class HoleScoreComparator implements Comparator {
   HoleScoreComparator(ScoringControlActivity activity) {
      this.activity = activity;
   }

   final ScoringControlActivity activity;

   @Override
   public int compare(Object paramObject1, Object paramObject2) {
      ScoringPlayer localScoringPlayer1 = (ScoringPlayer) paramObject1;
      ScoringPlayer localScoringPlayer2 = (ScoringPlayer) paramObject2;
      if (!this.activity.secondHalf) {
         return this.activity.sumScores(localScoringPlayer1.getValues(), this.activity.currentHole) - this.activity.sumScores(localScoringPlayer2.getValues(), this.activity.currentHole);
      }
      return this.activity.sumScores(localScoringPlayer1.getNextValues(), this.activity.currentHole) - this.activity.sumScores(localScoringPlayer2.getNextValues(), this.activity.currentHole);
   }
}
