/*
 * Dispatches the comment screen's messages on the UI thread to show the wait dialog, ratings or
 * comments.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.aldevel.golf.R;

import java.util.List;

class CommentListHandler extends Handler
{

	final CommentListActivity activity;

	CommentListHandler(CommentListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		// 99 carries the worker thread in obj, and that thread is passed to the wait dialog.
		case 99:
		{
			activity.showWaitDialog(R.string.common_waiting_please, (Thread)msg.obj);
			break;
		}
		// Code 1 fills both the ratings and the comments from the same list; an empty or null list
		// only closes the dialog.
		case 1:
		{
			activity.dismissWaitDialog();
			List rankList = (List) msg.obj;
			if (rankList == null || rankList.size() == 0)
			{
				break;
			}
			activity.showRatings(rankList);
			activity.showComments(rankList);

			break;
		}
		// Code 2 is what CommentLoadThread posts after a tab switch, and it refreshes only the
		// comments.
		case 2:
		{
			activity.dismissWaitDialog();
			List rankList = (List) msg.obj;
			if (rankList == null || rankList.size() == 0)
				break;

			activity.showComments(rankList);
			break;
		}
		default:
		{
			activity.dismissWaitDialog();
			activity.handleCommonMessage(activity, msg);
		}
		}
	}

}
