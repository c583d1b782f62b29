/*
 * Sets up the second half of a round and opens ScoringControlActivity for it. The course name in
 * typeText selects a par list from the scoring site's map, and that list becomes the group's next
 * pars. Each player's next values and next put values are sized to that hole count. The group
 * stores the second course name and is marked as second half before being passed on as an extra.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import com.fenrenix.golf.entity.ScoringBallPark;
import com.fenrenix.golf.entity.ScoringPlayer;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

class SummaryStartSecondHalfClickListener implements View.OnClickListener {
   SummaryStartSecondHalfClickListener(ScoringSummaryActivity activity) {
      this.activity = activity;
   }

   final ScoringSummaryActivity activity;
   @Override
   public void onClick(View v) {
      Intent localIntent = new Intent(this.activity, ScoringControlActivity.class);
      ArrayList localArrayList = new ArrayList();
      Map localMap = this.activity.scoringSite.getMap();
      // collect the pars of the course chosen for the second half
      for (String str : (Set<String>) localMap.keySet()) {
         if (str.equals(this.activity.typeText.getText().toString())) {
            for (ScoringBallPark localScoringBallPark : (ArrayList<ScoringBallPark>) localMap.get(str)) {
               localArrayList.add(Integer.valueOf(localScoringBallPark.PAR));
            }
         }
      }
      this.activity.playerGroup.setNextPars(localArrayList);
      int i = this.activity.playerGroup.getScoringPlayers().size();
      for (int j = 0; j < i; j++) {
         ScoringPlayer localScoringPlayer = (ScoringPlayer) this.activity.playerGroup.getScoringPlayers().get(j);
         // Sizing from the collected list keeps each player's next arrays the same length as the
         // next pars, for example 9 pars give 9 slots.
         localScoringPlayer.initNextValues(localArrayList.size());
         localScoringPlayer.initNextPutValues(localArrayList.size());
      }
      this.activity.playerGroup.setSecondSiteNmae(this.activity.typeText.getText().toString());
      this.activity.playerGroup.setSecondHalf(true);
      localIntent.putExtra("ScoringPlayerGroup", this.activity.playerGroup);
      this.activity.startActivity(localIntent);
   }
}
