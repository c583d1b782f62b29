/*
 * Applies game-list cursors on the UI thread. Codes 1001 and 1002 both swap a non-null cursor into
 * the list adapter, and every message first closes the wait dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

class DatingGameHandler extends Handler {
	final DatingGameActivity	activity;

	DatingGameHandler(DatingGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dismissWaitDialog();
		Cursor cursor;
		switch (msg.what) {
			case 1001 :
				cursor = (Cursor) msg.obj;
				// A null cursor keeps the list that is already shown.
				if (null != cursor) {
					activity.gameListAdapter.changeCursor(cursor);
				}
				break;
			case 1002 :
				cursor = (Cursor) msg.obj;
				if (null != cursor) {
					activity.gameListAdapter.changeCursor(cursor);
				}
				break;
		}
	}
}
