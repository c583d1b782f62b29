/*
 * Confirm action of the pay dialog: it starts a DataLoadThread for the order number at the saved
 * row position, without first sending the adapter's handler a message.
 */
package com.fenrenix.golf.ui.adapter;

import android.view.View;

import com.fenrenix.golf.entity.OrderInfo;

class PayClickListener implements View.OnClickListener {

	final OrderClickListener parent;
	final int position;
	
	PayClickListener(final OrderClickListener parent, final int position) {
		this.parent = parent;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		OrderInfo orderInfo = parent.adapter.orders.get(position);
		DataLoadThread dataLoadThread = new DataLoadThread(parent.adapter,orderInfo.orderNum);
		dataLoadThread.start();
	}

}
