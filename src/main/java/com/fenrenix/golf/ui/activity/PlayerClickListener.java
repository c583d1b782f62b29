/*
 * Selects the player whose name view was tapped in ScoringControlActivity: the view id is read as
 * a player index, the activity's current player is set and its par wheel and current hole are
 * refreshed, and the name views are re-highlighted.
 */
package com.fenrenix.golf.ui.activity;

import android.util.Log;
import android.view.View;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.util.widget.ScoringNameLayout;

class PlayerClickListener implements View.OnClickListener {
   PlayerClickListener(ScoringControlActivity activity) {
      this.activity = activity;
   }

   final ScoringControlActivity activity;

   @Override
   public void onClick(View v) {
      Log.e("PlayerClickListener", "view.getid" + v.getId());
      // View ids are expected to equal player indexes 0..playerCount-1; a view with any other id
      // matches no i and nothing changes.
      for (int i = 0; i < activity.playerCount; i++) {
         if (v.getId() == i) {
            this.activity.currentPlayerIndex = i;
            this.activity.currentPlayer = ((ScoringPlayer) this.activity.playerGroup.getScoringPlayers().get(i));
            this.activity.updateParWheel();
            this.activity.refreshHole(this.activity.currentHole);
            // The tapped view gets the highlighted background and every other nameLayouts entry
            // gets the plain one; entry i itself is not touched, so the tapped view is expected to
            // be that entry.
            for (int j = 0; j < this.activity.playerCount; j++) {
               if (j == i) {
                  v.setBackgroundResource(R.drawable.scoring_button_blau_bg);
               } else {
                  ((ScoringNameLayout) this.activity.nameLayouts.get(j)).setBackgroundResource(R.drawable.scoring_button_bg);
               }
            }
         }
      }
   }
}
