/*
 * Dialog button handler that starts an allow-join request, passing the stored text as the game id
 * and the participant's user id as the user.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.Participant;

class ApplyConfirmDialogListener implements DialogInterface.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;
	final String text;
	final Participant participant;
	
	ApplyConfirmDialogListener(DatingGameSiteBaseInfoActivity activity2,
			String text, Participant participant) {
		this.activity = activity2;
		this.text = text;
		this.participant = participant;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ApplyDatingGameThread networkThread = new ApplyDatingGameThread(activity, text,
				participant.getUser().get_id());
		// The wait dialog is tied to the thread before the thread is started; the confirm dialog
		// is dismissed last.
		activity.showWaitDialog(R.string.common_waiting_please, networkThread);
		networkThread.start();
		dialog.dismiss();
	}
}
