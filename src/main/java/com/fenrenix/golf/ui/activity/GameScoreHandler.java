package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.entity.Game;

import java.util.List;

/**
 * Applies a loaded game list to GameScoreActivity. It stores the list in items for click lookups,
 * gives it to the adapter, refreshes the list and closes the wait dialog, whatever the message
 * code.
 */
class GameScoreHandler extends Handler {

	final GameScoreActivity activity;

	GameScoreHandler(GameScoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		List<Game> items = (List<Game>) msg.obj;
		activity.items = items;
		activity.adapter.setItems(items);
		activity.adapter.notifyDataSetChanged();
		activity.dismissWaitDialog();
	}
};
