package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.DatingGame;

/**
 * Click handler that withdraws from the game captured when the listener was built.
 */
class DeleteGameClickListener implements View.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;
	final DatingGame game;
	DeleteGameClickListener(DatingGameSiteBaseInfoActivity activity2,
			DatingGame game) {
		this.activity = activity2;
		this.game = game;
	}
	@Override
	public void onClick(View v) {
		activity.withdrawFromGame(game.get_id());
	}
}
