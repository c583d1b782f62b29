/*
 * Opens the base-info screen of the tapped game, passing the game's id as the game_id extra.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.entity.DatingGame;

class DatingGameItemClickListener implements AdapterView.OnItemClickListener {
	final DatingGameActivity	activity;

	DatingGameItemClickListener(DatingGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps are handled whenever the all-games tab is checked. In the my-games tab they are
		// handled only when the adapter has rows, so a tap on an empty my-games list opens
		// nothing.
		if (activity.allGameRadioButton.isChecked()
				|| (activity.myGameRadioButton.isChecked() && activity.gameListAdapter.getCount() != 0)) {
			DatingGame datingGame = activity.gameListAdapter.getGame(position);
			// When no game exists at this position, nothing is started.
			if (null != datingGame) {
				Intent intent = new Intent(activity, DatingGameSiteBaseInfoActivity.class);
				intent.putExtra("game_id", datingGame.get_id());
				activity.startActivity(intent);
			}
		}
	}
}
