/*
 * Click handler for a participant row: it writes the participant's nickname into the activity's
 * extraText first, then opens the accept dialog for that participant and the game id.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.DatingGame;
import com.fenrenix.golf.entity.Participant;

class ApplyParticipantClickListener implements View.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;
	final Participant participant;
	final DatingGame game;
	ApplyParticipantClickListener(DatingGameSiteBaseInfoActivity activity,
			Participant participant, DatingGame game) {
		this.activity = activity;
		this.participant = participant;
		this.game = game;
	}
	@Override
	public void onClick(View v) {
		activity.extraText = participant.getUser().getNick();
		activity.showAcceptDialog(participant, game.get_id());
	}
}
