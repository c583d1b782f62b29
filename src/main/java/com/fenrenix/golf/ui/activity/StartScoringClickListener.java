/*
 * Builds a new scoring round from InputResultsActivity and opens ScoringControlActivity with it.
 * It gathers the filled player-name fields and collects the par of each hole for the course named
 * in the site title. It then creates one ScoringPlayer per name plus one for the user, and stores
 * the group on the activity before passing it as an intent extra.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fenrenix.golf.entity.ScoringBallPark;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.entity.ScoringPlayerGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

class StartScoringClickListener implements View.OnClickListener {

	final InputResultsActivity activity;

	StartScoringClickListener(InputResultsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		int count = 0;
		List<EditText> inputs = new ArrayList<EditText>();
		// Only the first three edits are checked, so the list must hold at least three; an empty
		// field is skipped, not counted.
		for (int i = 0; i < 3; ++i) {
			EditText e = activity.edits.get(i);
			if (!e.getText().toString().equals("")) {
				count++;
				inputs.add(e);
			}
		}
		
		ArrayList<Integer> pars = new ArrayList<Integer>();
		Map<String, ArrayList<ScoringBallPark>> siteMap = activity.selectedSite.getMap();
		Set<String> keys = siteMap.keySet();
		// Pars come only from the key equal to the title text; if none matches, pars stays empty
		// and every player is initialised with size 0.
		for(String key : keys){
			if(key.equals(activity.siteTitleText.getText().toString())){
				ArrayList<ScoringBallPark> parInfos = siteMap.get(key);
				for(ScoringBallPark scoringBallPark : parInfos){
					pars.add(Integer.valueOf(scoringBallPark.PAR));
				}
			}
		}
		activity.scoringGroup = new ScoringPlayerGroup();
		ArrayList<ScoringPlayer> players = new ArrayList<ScoringPlayer>();
		for (int i = 0; i < count; i++) {
			ScoringPlayer player = new ScoringPlayer();
			player.initValues(pars.size());
			player.initPutValues(pars.size());
			player.setName(inputs.get(i).getText().toString());
			player.setType(activity.siteTitleText.getText().toString());
			players.add(player);
		}
		ScoringPlayer player = new ScoringPlayer();
		player.initValues(pars.size());
		player.initPutValues(pars.size());
		player.setName("我");
		player.setType(activity.siteTitleText.getText().toString());
		// The user's own entry, named 我 (me), goes first; for example, two filled names and 18
		// pars give three players, each initialised with size 18.
		players.add(0, player);// 我
		activity.scoringGroup.setFirstSiteNmae(activity.siteTitleText.getText().toString());
		activity.scoringGroup.setScoringSite(activity.selectedSite);
		activity.scoringGroup.setPars(pars);
		activity.scoringGroup.setScoringPlayers(players);
		activity.scoringGroup.setSecondHalf(false);
		activity.scoringGroup.setTime(activity.dateSeconds);
		Intent intent = new Intent(activity, ScoringControlActivity.class);
		intent.putExtra("ScoringPlayerGroup", activity.scoringGroup);
		activity.startActivity(intent);
	}

}
