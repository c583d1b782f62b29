/*
 * Opens the profile of the third allowed participant; the list is read on click and must then hold
 * at least three entries.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.Participant;

class ThirdParticipantClickListener implements View.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;
	ThirdParticipantClickListener(DatingGameSiteBaseInfoActivity activity2) {
		this.activity = activity2;
	}
	@Override
	public void onClick(View v) {
		activity.openUserProfile(((Participant) activity.allowedParticipants.get(2)).getUser());
	}
}
