/*
 * Drives the contact picker from the messages posted by ContactLoadThread: a start notice,
 * progress updates, and finally the loaded list, which it binds to the list view.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.ui.adapter.ContactChooseAdapter;

import java.util.List;

class ChoosesFriendsHandler extends Handler
{

	final ChoosesFriendsActivity activity;

	ChoosesFriendsHandler(ChoosesFriendsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		// Progress messages carry the percent in arg1 and the range in arg2; -1 with a null text
		// leaves the other display fields unset.
		case 50003:
		{
			int percent = msg.arg1;
			int range = msg.arg2;
			activity.showProgressMessage(percent, range, -1, null);
			break;
		}
		case 50002:
		{
			activity.showProgressMessage(-1, -1, -1, "开始读取通讯录");
			break;
		}
		// 50001 is the final result, so both the wait dialog and the progress bar are cleared
		// before the list is inspected.
		case 50001:
		{
			activity.dismissWaitDialog();
			activity.cancelProgress();	//取消进度条
			activity.contacts = (List) msg.obj;
			// A null or empty list leaves any existing adapter untouched; a null list arrives when
			// the loader thread was interrupted.
			if (activity.contacts == null || activity.contacts.size() == 0)
				break;

			// The adapter is created once; later results only notify the existing adapter.
			if (activity.friendsAdapter == null)
			{
				activity.friendsAdapter = new ContactChooseAdapter(activity, activity.contacts);
				activity.contactListView.setAdapter(activity.friendsAdapter);
			}
			else
				activity.friendsAdapter.notifyDataSetChanged();
			break;
		}
		default:
		}
	}

}
