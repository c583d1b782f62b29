/*
 * Opens the profile of the user behind the participant captured at construction, so each listener
 * stays bound to its own participant.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.Participant;

class ParticipantAvatarClickListener implements View.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;
	final Participant participant;
	ParticipantAvatarClickListener(DatingGameSiteBaseInfoActivity activity2,
			Participant participant) {
		this.activity = activity2;
		this.participant = participant;
	}
	@Override
	public void onClick(View v) {
		activity.openUserProfile(participant.getUser());
	}
}
