/*
 * Fetches the game list off the main thread with ButlerGameListRequest and posts it to the
 * activity's handler. On failure the message is still sent with a null obj, so the wait dialog
 * still closes.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.ButlerGameListRequest;

class GameScoreLoaderThread extends Thread {

	final GameScoreActivity activity;

	GameScoreLoaderThread(GameScoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message msg = activity.handler.obtainMessage();
		ButlerGameListRequest request = new ButlerGameListRequest();
		request.execute();
		if (request.isSuccess()) {
			msg.obj = request.games;
		}
		activity.handler.sendMessage(msg);
	}
}
