/*
 * Opens the profile of the stored participant's user; each instance keeps the participant it was
 * built with, whatever the list holds later.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.Participant;

class ParticipantProfileClickListener implements View.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;
	final Participant participant;
	ParticipantProfileClickListener(DatingGameSiteBaseInfoActivity activity2,
			Participant participant) {
		this.activity = activity2;
		this.participant = participant;
	}
	@Override
	public void onClick(View v) {
		activity.openUserProfile(participant.getUser());
	}
}
