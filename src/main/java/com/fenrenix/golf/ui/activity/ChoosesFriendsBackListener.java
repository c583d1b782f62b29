/*
 * Click handler that closes the ChoosesFriendsActivity it was built with and discards the current
 * checkbox selection.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

//返回上一Activity
class ChoosesFriendsBackListener implements View.OnClickListener
{

	final ChoosesFriendsActivity activity;

	ChoosesFriendsBackListener(ChoosesFriendsActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.finish();
	}

}
