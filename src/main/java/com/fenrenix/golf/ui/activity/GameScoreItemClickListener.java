/*
 * Opens GameScoreUserActivity for the tapped game, passing the game's id as the "ID" extra. The
 * game is looked up by position in the activity's items list, which GameScoreHandler fills.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.entity.Game;

class GameScoreItemClickListener implements AdapterView.OnItemClickListener {

	final GameScoreActivity activity;

	GameScoreItemClickListener(GameScoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		Intent intent = new Intent(activity, GameScoreUserActivity.class);
		intent.putExtra("ID", ((Game) activity.items.get(position)).getId());
		activity.startActivity(intent);
	}
};
