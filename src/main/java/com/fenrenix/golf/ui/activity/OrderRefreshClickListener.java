/*
 * Refresh-button listener that calls activity.refreshOrders() on every tap, with no debouncing of
 * repeated taps here.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
* 手动刷新订单数据
*/
class OrderRefreshClickListener implements View.OnClickListener {
	final OrderActivity activity;
	
	OrderRefreshClickListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.refreshOrders();
	}
}
