/*
 * Worker thread that sends a quit-game request built from participantId and posts message 1003 to
 * the activity's handler.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.QuitGameRequest;

class LoadParticipantThread extends Thread {
	final DatingGameSiteBaseInfoActivity activity;
	private String participantId;

	public LoadParticipantThread(DatingGameSiteBaseInfoActivity activity,
			String participantId) {
		this.activity = activity;
		this.participantId = participantId;
	}

	@Override
	public void run() {
		Message message = this.activity.handler
				.obtainMessage(1003);
		QuitGameRequest request = new QuitGameRequest(this.participantId);
		request.execute();
		// Success payload is the numeric status as a string; failure payload is the request's
		// result field.
		if (request.isSuccess()) {
			message.obj = request.status + "";
		} else {
			message.obj = request.result;
		}
		this.activity.handler.sendMessage(message);
	}

}
