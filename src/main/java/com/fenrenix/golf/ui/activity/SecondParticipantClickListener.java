/*
 * Opens the profile at index 1 of allowedParticipants, read at click time, so at least two entries
 * are required then.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.Participant;

class SecondParticipantClickListener implements View.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;
	SecondParticipantClickListener(DatingGameSiteBaseInfoActivity activity2) {
		this.activity = activity2;
	}
	@Override
	public void onClick(View v) {
		activity.openUserProfile(((Participant) activity.allowedParticipants.get(1)).getUser());
	}
}
