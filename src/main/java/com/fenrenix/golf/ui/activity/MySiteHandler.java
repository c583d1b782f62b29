/*
 * Dismisses the wait dialog for every message on the handler's thread; for 1002 it swaps a
 * non-null Cursor from obj into siteDetailTask, while a null obj keeps the current rows.
 */
package com.fenrenix.golf.ui.activity;

import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

class MySiteHandler extends Handler {
	
	final DatingGameMySiteActivity activity;
	
	MySiteHandler(DatingGameMySiteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.dismissWaitDialog();
		switch (msg.what) {
            case 1002:
                Cursor cursor = (Cursor) msg.obj;
                if (cursor != null) {
                    activity.siteDetailTask.changeCursor(cursor);
                }
                break;
		}
	}
}
