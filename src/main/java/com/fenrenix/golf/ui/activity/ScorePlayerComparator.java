package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.entity.ScoringPlayer;

import java.util.Comparator;

class ScorePlayerComparator implements Comparator {
   ScorePlayerComparator(ScoringSummaryAdapter adapter) {
      this.adapter = adapter;
   }

   final ScoringSummaryAdapter adapter;

   @Override
   public int compare(Object paramObject1, Object paramObject2) {
      ScoringPlayer localScoringPlayer1 = (ScoringPlayer) paramObject1;
      ScoringPlayer localScoringPlayer2 = (ScoringPlayer) paramObject2;
      // Lowest score first. Equal scores keep their order because Collections.sort is stable.
      return localScoringPlayer1.getScore() - localScoringPlayer2.getScore();
   }
}
