package com.fenrenix.golf.ui.activity;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Orders raw score lists by their sum up to the current hole, lowest first.
 */
class ScoreListComparator implements Comparator {
   ScoreListComparator(ScoringControlActivity activity) {
      this.activity = activity;
   }

   final ScoringControlActivity activity;

   @Override
   public int compare(Object paramObject1, Object paramObject2) {
      ArrayList localArrayList1 = (ArrayList) paramObject1;
      ArrayList localArrayList2 = (ArrayList) paramObject2;
      return this.activity.sumScores(localArrayList1, this.activity.currentHole) - this.activity.sumScores(localArrayList2, this.activity.currentHole);
   }
}
