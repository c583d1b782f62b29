/*
 * Opens the profile of the first allowed participant; the list is read at click time, so it must
 * then hold at least one entry.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.Participant;

class FirstParticipantAvatarClickListener implements View.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;
	FirstParticipantAvatarClickListener(DatingGameSiteBaseInfoActivity activity2) {
		this.activity = activity2;
	}
	@Override
	public void onClick(View v) {
		activity.openUserProfile(((Participant) activity.allowedParticipants.get(0)).getUser());
	}
}
