/*
 * Orders score lists ascending by their totals up to the activity's currentHole, as computed by
 * sumScores; the result is the plain difference of the two totals.
 */
package com.fenrenix.golf.ui.activity;

import java.util.ArrayList;
import java.util.Comparator;

class ScoreListComparator implements Comparator {
   ScoreListComparator(ScoringControlActivity activity) {
      this.activity = activity;
   }

   final ScoringControlActivity activity;

   @Override
   public int compare(Object a, Object b) {
      ArrayList list1 = (ArrayList) a;
      ArrayList list2 = (ArrayList) b;
      return this.activity.sumScores(list1, this.activity.currentHole) - this.activity.sumScores(list2, this.activity.currentHole);
   }
}
