/*
 * Exit listener: a tap calls System.exit(0), which ends the whole process rather than finishing
 * one activity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OrderExitClickListener implements View.OnClickListener {
	final OrderActivity activity;
	
	OrderExitClickListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		System.exit(0);
	}
}
