/*
 * Sorts scoring records newest first by parsing each getTime() string as an int and subtracting
 * record1 from record2; a time that is not an integer string throws NumberFormatException.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.entity.ScoringListObject;

import java.util.Comparator;

class ScoringListTimeComparator implements Comparator {
   ScoringListTimeComparator(ScoringResultRecordActivity activity) {
      this.activity = activity;
   }

   final ScoringResultRecordActivity activity;

   public int compareByTime(ScoringListObject record1, ScoringListObject record2) {
      return Integer.parseInt(record2.getTime()) - Integer.parseInt(record1.getTime());
   }

   @Override
   public int compare(Object a, Object b) {
      return compareByTime((ScoringListObject) a, (ScoringListObject) b);
   }
}
