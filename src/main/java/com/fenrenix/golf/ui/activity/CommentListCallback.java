/*
 * Handler callback that recalculates the comment list's height, headers included, whenever a
 * message arrives.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.ui.util.ListViewHeightHelper;

class CommentListCallback implements Handler.Callback
{

	final CommentListActivity activity;

	CommentListCallback(CommentListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		//计算列表的高度
		new ListViewHeightHelper().fitHeightWithHeaders(activity.commentListView);
		// Returning false lets the Handler go on to run its own handleMessage for the same
		// message.
		return false;
	}

}
