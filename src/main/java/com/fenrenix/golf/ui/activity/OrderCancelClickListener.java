/*
 * Click listener built around a MyOrdersHandler whose onClick body is empty, so taps on its view
 * have no effect.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OrderCancelClickListener implements View.OnClickListener {
	final MyOrdersHandler handler;
	
	OrderCancelClickListener(MyOrdersHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
	}
}
