/*
 * Main-thread handler for the login result: it closes the wait dialog, then moves to TabActivity
 * on success or shows the request's error text.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.api.BaseRequest;

class LoginResultHandler extends Handler {

	final LoginActivity activity;
	
	LoginResultHandler(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// login request finished
		case 10001:
			activity.dismissWaitDialog();
			// The instanceof test also skips a null obj; other message codes are ignored.
			if (msg.obj instanceof BaseRequest) {
				BaseRequest req = (BaseRequest) msg.obj;
				if (req.isSuccess()) {
					Intent intent = new Intent(activity, TabActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(intent);
					// Finishing removes the login screen from the back stack.
					activity.finish();
				} else {
					Toast.makeText(activity, req.getErrorMsgResId(), Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
	}

}
