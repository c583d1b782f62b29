/*
 * Compares two ScoringPlayer objects by totals from the activity's sumScores. It reads secondHalf
 * and currentHole on each call, so a sort uses the activity's state at that moment.
 */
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
   public int compare(Object a, Object b) {
      ScoringPlayer player1 = (ScoringPlayer) a;
      ScoringPlayer player2 = (ScoringPlayer) b;
      if (!this.activity.secondHalf) {
         // Negative when player1 is lower: totals 38 and 41 give -3, so player1 comes first.
         return this.activity.sumScores(player1.getValues(), this.activity.currentHole) - this.activity.sumScores(player2.getValues(), this.activity.currentHole);
      }
      return this.activity.sumScores(player1.getNextValues(), this.activity.currentHole) - this.activity.sumScores(player2.getNextValues(), this.activity.currentHole);
   }
}
