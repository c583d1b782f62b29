/*
 * Orders ScoringNameLayout views ascending by the total of their getValues() scores up to
 * currentHole, as read through the activity's sumScores, so the lowest running total sorts first.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.util.widget.ScoringNameLayout;

import java.util.Comparator;

class ScoringNameLayoutComparator implements Comparator {
   ScoringNameLayoutComparator(ScoringControlActivity activity) {
      this.activity = activity;
   }

   final ScoringControlActivity activity;

   @Override
   public int compare(Object a, Object b) {
      ScoringNameLayout layout1 = (ScoringNameLayout) a;
      ScoringNameLayout layout2 = (ScoringNameLayout) b;
      return this.activity.sumScores(layout1.getValues(), this.activity.currentHole) - this.activity.sumScores(layout2.getValues(), this.activity.currentHole);
   }
}
