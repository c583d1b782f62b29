package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.entity.ScoringListObject;

import java.util.Comparator;

class ScoringListTimeComparator implements Comparator {
   ScoringListTimeComparator(ScoringResultRecordActivity activity) {
      this.activity = activity;
   }

   final ScoringResultRecordActivity activity;

   public int compareByTime(ScoringListObject paramScoringListObject1, ScoringListObject paramScoringListObject2) {
      // A later time sorts first. Every time string must parse as an int, or NumberFormatException
      // stops the sort.
      return Integer.parseInt(paramScoringListObject2.getTime()) - Integer.parseInt(paramScoringListObject1.getTime());
   }

   @Override
   public int compare(Object paramObject1, Object paramObject2) {
      return compareByTime((ScoringListObject) paramObject1, (ScoringListObject) paramObject2);
   }
}
