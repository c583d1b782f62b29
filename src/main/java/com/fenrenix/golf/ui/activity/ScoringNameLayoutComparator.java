package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.util.widget.ScoringNameLayout;

import java.util.Comparator;

/**
 * Orders name layouts by their values summed up to the current hole, smallest total first.
 */
class ScoringNameLayoutComparator implements Comparator {
   ScoringNameLayoutComparator(ScoringControlActivity activity) {
      this.activity = activity;
   }

   final ScoringControlActivity activity;

   @Override
   public int compare(Object paramObject1, Object paramObject2) {
      ScoringNameLayout localScoringNameLayout1 = (ScoringNameLayout) paramObject1;
      ScoringNameLayout localScoringNameLayout2 = (ScoringNameLayout) paramObject2;
      return this.activity.sumScores(localScoringNameLayout1.getValues(), this.activity.currentHole) - this.activity.sumScores(localScoringNameLayout2.getValues(), this.activity.currentHole);
   }
}
