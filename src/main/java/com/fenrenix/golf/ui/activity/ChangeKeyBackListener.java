/*
 * Click handler that closes the ChangeKeyActivity it was built with, returning to the previous
 * screen.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

//返回上一Activity
class ChangeKeyBackListener implements View.OnClickListener
{

	final ChangeKeyActivity activity;

	ChangeKeyBackListener(ChangeKeyActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.finish();
	}

}
