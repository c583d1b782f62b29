/*
 * Opens the owner's profile for the game captured when the listener was built, not any game loaded
 * later.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.DatingGame;

class OwnerAvatarClickListener implements View.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;
	final DatingGame game;
	OwnerAvatarClickListener(DatingGameSiteBaseInfoActivity activity2,
			DatingGame game) {
		this.activity = activity2;
		this.game = game;
	}
	@Override
	public void onClick(View v) {
		activity.openUserProfile(game.getOwner());
	}
}
