/*
 * Click listener bound to an OrderActivity; its onClick is empty, so a tap on its view does
 * nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OrderNoopClickListener implements View.OnClickListener {
	final OrderActivity activity;
	
	OrderNoopClickListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
	}
}
