/*
 * Click listener bound to one DatingGame that asks the site info activity to cancel participation
 * in that game by its id.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.DatingGame;

class SiteDeleteListener implements View.OnClickListener {
	
	final DatingGameSiteBaseInfoActivity activity;
	final DatingGame game;
	
	SiteDeleteListener(DatingGameSiteBaseInfoActivity activity, DatingGame game) {
		this.activity = activity;
		this.game = game;
	}
	
	@Override
	public void onClick(View v) {
		activity.cancelParticipation(game.get_id());
	}
}
