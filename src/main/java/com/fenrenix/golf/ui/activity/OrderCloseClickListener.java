/*
 * Close-button listener: each tap finishes the OrderActivity passed to the constructor, the same
 * action as the back listener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OrderCloseClickListener implements View.OnClickListener {
	final OrderActivity activity;
	
	OrderCloseClickListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
