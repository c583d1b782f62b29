/*
 * Fetches the user's game list on a worker thread and then always posts message 1002 to the
 * activity's handler, which dismisses the wait dialog there.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.MyGameListRequest;

class MySiteLoadThread extends Thread {
	
	final DatingGameMySiteActivity activity;
	
	MySiteLoadThread(DatingGameMySiteActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void run() {
        Message msg = activity.handler.obtainMessage(1002);
        MyGameListRequest request = new MyGameListRequest();
        request.execute();
        if (request.isSuccess()) {
        }
        activity.handler.sendMessage(msg);
    }
}
