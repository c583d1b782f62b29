/*
 * Receives registration results on the UI thread. Code 2022 only hides the wait dialog. Code 2023
 * also shows the error string whose resource id is in arg1. Other codes are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class RegisterNextResultHandler extends Handler {

		final RegisteredToNextActivity activity;

		RegisterNextResultHandler(RegisteredToNextActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message message) {

			switch (message.what) {

			case 2022:
				activity.dismissWaitDialog();
				break;

			case 2023:

				activity.dismissWaitDialog();
				Toast.makeText(activity, activity.getResources().getString(message.arg1), 0).show();
				break;

			}

		}
}
