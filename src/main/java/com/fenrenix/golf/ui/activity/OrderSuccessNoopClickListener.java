/*
 * Success-screen click listener with an empty onClick: the view stays clickable but a tap triggers
 * nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OrderSuccessNoopClickListener implements View.OnClickListener {
	final OrderSuccessfulActivity activity;
	
	OrderSuccessNoopClickListener(OrderSuccessfulActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
	   // do nothing
	}
}
