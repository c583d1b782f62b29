/*
 * Click listener tied to an OrderActivity whose onClick body is empty, so taps are absorbed
 * without any action.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OrderEmptyClickListener implements View.OnClickListener {
	final OrderActivity activity;
	
	OrderEmptyClickListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
	}
}
