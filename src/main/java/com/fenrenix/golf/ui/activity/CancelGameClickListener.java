package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.DatingGame;

/**
 * Click handler that asks for an application reason for the game captured when the listener was built.
 */
class CancelGameClickListener implements View.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;
	final DatingGame game;
	CancelGameClickListener(DatingGameSiteBaseInfoActivity activity2,
			DatingGame game) {
		this.activity = activity2;
		this.game = game;
	}
	@Override
	public void onClick(View v) {
		activity.showReasonDialog(game.get_id());
	}
}
