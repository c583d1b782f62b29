/*
 * Loads one game's scores off the main thread with GameInfoRequest for the given key and posts
 * them to the activity's handler. On success the scores go in obj and the standard string goes in
 * the data bundle under "standard", the key GameScoreUserHandler reads. On failure a message with
 * no data is still sent.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Message;

import com.fenrenix.golf.api.GameInfoRequest;

class GameScoreUserLoaderThread extends Thread {
	final GameScoreUserActivity activity;
	private String standardKey;

	public GameScoreUserLoaderThread(GameScoreUserActivity activity, String key) {
		this.activity = activity;
		standardKey = key;
	}

	@Override
	public void run() {
		Message msg = activity.handler.obtainMessage();
		GameInfoRequest request = new GameInfoRequest(standardKey);
		request.execute();
		if (request.isSuccess()) {
			Bundle data = new Bundle();
			data.putString("standard", request.standard);
			msg.obj = request.scores;
			msg.setData(data);
		}
		activity.handler.sendMessage(msg);
	}
}
