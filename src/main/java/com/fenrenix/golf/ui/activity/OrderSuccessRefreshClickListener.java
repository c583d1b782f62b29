package com.fenrenix.golf.ui.activity;

import android.view.View;

class OrderSuccessRefreshClickListener implements
		View.OnClickListener {
	final OrderSuccessfulActivity activity;
	
	OrderSuccessRefreshClickListener(OrderSuccessfulActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Each tap calls the hotline. Taps are not throttled here.
		activity.callHotline();
	}
}
