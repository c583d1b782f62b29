/*
 * Click handler that closes the ChooseCityActivity it was built with without returning a result.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

//关闭按钮
class ChooseCityBackListener implements View.OnClickListener
{

	final ChooseCityActivity activity;

	ChooseCityBackListener(ChooseCityActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.finish();
	}

}
