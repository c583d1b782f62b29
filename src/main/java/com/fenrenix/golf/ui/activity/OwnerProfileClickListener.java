/*
 * Opens the profile of the owner of the game captured at construction, even if the activity later
 * shows another game.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.DatingGame;

class OwnerProfileClickListener implements View.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;
	final DatingGame game;
	OwnerProfileClickListener(DatingGameSiteBaseInfoActivity activity2,
			DatingGame game) {
		this.activity = activity2;
		this.game = game;
	}
	@Override
	public void onClick(View v) {
		activity.openUserProfile(game.getOwner());
	}
}
