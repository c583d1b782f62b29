/*
 * Handles the SMS step's results on the UI thread. Code 2022 hides the wait dialog, and 2023
 * toasts the string resource whose id is carried in arg1. Any other code is ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class RegisterResultHandler extends Handler {

		final RegisteredActivity activity;

		RegisterResultHandler(RegisteredActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2022:

				activity.dismissWaitDialog();
				break;

			case 2023:
				Toast.makeText(activity, msg.arg1, 0).show();
				break;
			}

		}

	}
