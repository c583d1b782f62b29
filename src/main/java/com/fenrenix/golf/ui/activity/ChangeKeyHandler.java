/*
 * Runs on the UI thread and turns the result codes that ChangeKeyThread posts into calls on
 * ChangeKeyActivity.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

class ChangeKeyHandler extends Handler
{

	final ChangeKeyActivity activity;

	ChangeKeyHandler(ChangeKeyActivity activity)
	{
		this.activity = activity;
	}

	public void handleMessage(Message msg)
	{
		// Every branch dismisses the wait dialog first, so none of the thread's outcomes leaves it
		// on screen.
		switch (msg.what)
		{
		// 100 is posted when the request fails for a reason other than not-found.
		case 100:
		{
			activity.dismissWaitDialog();
			activity.saveResultDateTime();
			break;
		}
		// 101 is posted when the password update succeeds.
		case 101:
		{
			activity.dismissWaitDialog();
			activity.formatDateTime();
			break;
		}
		// Any other code, including the 2024 not-found code, falls through to the activity's
		// common message handling.
		default:
		{
			activity.dismissWaitDialog();
			activity.handleCommonMessage(activity, msg);
		}
		}
	}

}
