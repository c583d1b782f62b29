/*
 * Requests the activity list for types "12" and "sk" off the main thread. It posts the list to the
 * activity's handler as 2002, or as 2023 with the error message resource id in arg1 when the
 * request fails.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.ActListRequest;

class GoldTimeLoaderThread extends Thread {

	final GoldTimeActivity activity;

	GoldTimeLoaderThread(GoldTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message msg = activity.handler.obtainMessage();
		ActListRequest request = new ActListRequest("12", "sk");
		request.execute();
		if (request.isSuccess()) {
			msg.what = 2002;
			msg.obj = request.getActivities();
		} else {
			msg.what = 2023;
			msg.arg1 = request.getErrorMsgResId();
		}
		activity.handler.sendMessage(msg);
	}
}
