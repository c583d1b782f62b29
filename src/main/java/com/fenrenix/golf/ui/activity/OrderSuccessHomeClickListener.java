/*
 * Home listener on the success screen: opens TabActivity with select_tabs set to 0 and
 * FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an existing TabActivity in the task, then
 * finishes this screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class OrderSuccessHomeClickListener implements View.OnClickListener {
	final OrderSuccessfulActivity activity;
	
	OrderSuccessHomeClickListener(OrderSuccessfulActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, TabActivity.class);
		intent.putExtra("select_tabs", 0);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
