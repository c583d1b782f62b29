/*
 * Caches the rank, name and score TextViews of one summary list row, so getView skips repeated
 * findViewById calls.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.TextView;

class ScoreViewHolder {
   ScoreViewHolder(ScoringSummaryAdapter adapter) {
      this.adapter = adapter;
   }

   final ScoringSummaryAdapter adapter;
   TextView nameView;
   TextView rankView;
   TextView scoreView;
}
