package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.DatingGame;

/**
 * Click handler that calls the activity's showReasonDialog with the id of the captured game.
 */
class CloseGameClickListener implements View.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;
	final DatingGame game;
	CloseGameClickListener(DatingGameSiteBaseInfoActivity activity2,
			DatingGame game) {
		this.activity = activity2;
		this.game = game;
	}
	@Override
	public void onClick(View v) {
		activity.showReasonDialog(game.get_id());
	}
}
