/*
 * Loads the device contacts off the UI thread and reports to ChoosesFriendsActivity's handler with
 * a start message (50002) and then the result (50001).
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;
import android.util.Log;

import java.util.List;

class ContactLoadThread extends Thread
{
	

	public ContactLoadThread(ChoosesFriendsActivity activity)
	{
		super();
		this.activity = activity;
	}

	final ChoosesFriendsActivity activity;

	public void run()
	{
		super.run();

		// The start message goes out before loading so the handler can show the "reading contacts"
		// text first.
		activity.handler.sendMessage(Message.obtain(
				null, 50002));

		List list = null;
		try
		{
			Thread.sleep(500);
			list = activity.loadContacts();
			Thread.sleep(500);
		}
		catch (InterruptedException e)
		{
			// An interruption during either pause is only logged; the list then stays null if
			// loading had not yet run, and the handler shows nothing.
			Log.e(ChoosesFriendsActivity.TAG, "Get System Contact Data Exception:", e);
		}
		
		Message msg = new Message();
		msg.what = 50001;
		msg.obj = list;

		activity.handler.sendMessage(msg);
	}

}
