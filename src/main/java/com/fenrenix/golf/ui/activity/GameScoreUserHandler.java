/*
 * Applies loaded scores to GameScoreUserActivity. It stores the list in gsu and the "standard"
 * string in packs, then calls data, the two title initialisers and saveResultDateTime in that
 * order before closing the wait dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.List;

class GameScoreUserHandler extends Handler {

	final GameScoreUserActivity activity;

	GameScoreUserHandler(GameScoreUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		List items = (List) msg.obj;
		activity.gsu = items;
		// After a failed load no bundle was set, so the "standard" lookup returns null.
		Bundle data = msg.getData();
		activity.packs = data.getString("standard");
		activity.data(activity.packs);
		activity.initLeftTitles();
		activity.initRightTitles();
		activity.saveResultDateTime();
		activity.dismissWaitDialog();
	}
};
