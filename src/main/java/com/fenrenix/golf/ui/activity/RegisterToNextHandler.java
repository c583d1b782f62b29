package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 2022 closes the wait dialog. 2023 toasts arg1 and leaves the form open. Other codes are
 * ignored.
 */
class RegisterToNextHandler extends Handler {
	final OldRegisteredToNextActivity activity;
	
	RegisterToNextHandler(OldRegisteredToNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		
		case 2022:
			activity.dismissWaitDialog();
			break;
		case 2023:
			// arg1 is used as a string resource id, so senders must put a valid id there.
			Toast.makeText(activity, message.arg1, Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
