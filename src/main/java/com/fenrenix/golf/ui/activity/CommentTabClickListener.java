/*
 * Handles the comment screen's back button and the two sort tabs, reloading the list in the order
 * of the chosen tab.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.aldevel.golf.R;

class CommentTabClickListener implements View.OnClickListener
{

	final CommentListActivity activity;

	CommentTabClickListener(CommentListActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.left_back_button:
		{
			activity.finish();
			break;
		}
		case R.id.choose_recently_button:
		{
			activity.recentlyButton.setSelected(true);
			activity.commentButton.setSelected(false);
			// The selected tab is made unclickable so that tapping it again cannot start a
			// duplicate load.
			activity.recentlyButton.setClickable(false);
			activity.commentButton.setClickable(true);
			CommentLoadThread loadThread = new CommentLoadThread(activity, 1001, activity.siteId);
			// The dialog is shown before start() so the thread's result, which dismisses the
			// dialog, cannot arrive before the dialog exists.
			activity.showWaitDialog(R.string.common_waiting_please, loadThread);

			loadThread.start();
			break;
		}
		case R.id.choose_comment_button:
		{
			activity.commentButton.setSelected(true);
			activity.recentlyButton.setSelected(false);
			activity.commentButton.setClickable(false);
			activity.recentlyButton.setClickable(true);
			CommentLoadThread loadThread = new CommentLoadThread(activity, 1002, activity.siteId);
			activity.showWaitDialog(R.string.common_waiting_please, loadThread);

			loadThread.start();
			break;
		}
		default:;
		}
	}

}
