/*
 * Opens the first allowed participant's profile; allowedParticipants is read when clicked and
 * needs at least one element then.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.Participant;

class FirstParticipantClickListener implements View.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;
	FirstParticipantClickListener(DatingGameSiteBaseInfoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.openUserProfile(((Participant) activity.allowedParticipants.get(0)).getUser());
	}
}
