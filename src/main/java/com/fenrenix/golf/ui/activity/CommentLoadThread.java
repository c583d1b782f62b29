/*
 * Loads a site's rank list on a background thread in the order requested and posts it to
 * CommentListActivity's handler as code 2.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.dao.RankDao;

import java.util.List;

class CommentLoadThread extends Thread
{

	final CommentListActivity activity;

	/**
	 * 1001 sorts by date and 1002 sorts by rank; any other value posts a null list, which the
	 * handler treats as nothing to show.
	 */
	int requestType = 0;
	String userId;

	public CommentLoadThread(CommentListActivity activity, int requestType, String userId)
	{
		this.activity = activity;
		this.requestType = requestType;
		this.userId = userId;
	}

	public void run()
	{
		List rankList = null;
		if (requestType == 1001)
			rankList = RankDao.findBySiteOrderByDate(userId);
		else if (requestType == 1002)
			rankList = RankDao.findBySiteOrderByRank(userId);

		Message msg2 = new Message();
		msg2.what = 2;
		msg2.obj = rankList;

		activity.handler.sendMessage(msg2);
	}
}
