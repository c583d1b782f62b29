/*
 * Back-button click listener that finishes the given OrderActivity on each tap, closing only that
 * screen.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OrderBackClickListener implements View.OnClickListener {
	final OrderActivity activity;
	
	OrderBackClickListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
