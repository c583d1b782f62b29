/*
 * Sorts ScoringPlayer objects ascending by their stored score, which callers must set beforehand;
 * ScoringSummaryAdapter.sortByScore fills in the scores before sorting with it.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.entity.ScoringPlayer;

import java.util.Comparator;

class ScorePlayerComparator implements Comparator {
   ScorePlayerComparator(ScoringSummaryAdapter adapter) {
      this.adapter = adapter;
   }

   final ScoringSummaryAdapter adapter;

   @Override
   public int compare(Object a, Object b) {
      ScoringPlayer player1 = (ScoringPlayer) a;
      ScoringPlayer player2 = (ScoringPlayer) b;
      return player1.getScore() - player2.getScore();
   }
}
