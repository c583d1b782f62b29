/*
 * Opens the profile of allowed participant 0; the list is read on each click, so it must not be
 * empty by then.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.Participant;

class FirstParticipantNameClickListener implements View.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;
	FirstParticipantNameClickListener(DatingGameSiteBaseInfoActivity activity2) {
		this.activity = activity2;
	}
	@Override
	public void onClick(View v) {
		activity.openUserProfile(((Participant) activity.allowedParticipants.get(0)).getUser());
	}
}
