/*
 * Opens the profile of the second allowed participant; the list is read on click and must then
 * hold at least two entries.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.Participant;

class SecondParticipantAvatarClickListener implements View.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;
	SecondParticipantAvatarClickListener(DatingGameSiteBaseInfoActivity activity2) {
		this.activity = activity2;
	}
	@Override
	public void onClick(View v) {
		activity.openUserProfile(((Participant) activity.allowedParticipants.get(1)).getUser());
	}
}
