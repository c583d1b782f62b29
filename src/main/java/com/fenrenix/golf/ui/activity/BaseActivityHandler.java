/*
 * Maps handler message codes to activity dialogs: what 0 shows dialog 1, what 2 shows dialog 3,
 * and any other code is ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

class BaseActivityHandler extends Handler {
	final BaseActivity activity;
	
	BaseActivityHandler(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {

		switch (message.what) {
		case 0:
			activity.showDialog(1);
			break;
		
		case 2:
			activity.showDialog(3);
			break;
		}
	}
}
