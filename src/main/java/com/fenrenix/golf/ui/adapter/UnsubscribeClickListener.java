/*
 * Confirm action of the unsubscribe dialog: it takes the order at the saved row position and sends
 * the adapter's handler a what 3 message carrying a StatusCheckThread for that order number and
 * position. It then starts the thread.
 */
package com.fenrenix.golf.ui.adapter;

import android.os.Message;
import android.view.View;

import com.fenrenix.golf.entity.OrderInfo;

class UnsubscribeClickListener implements View.OnClickListener {

	final OrderClickListener parent;
	final int position;
	
	UnsubscribeClickListener(final OrderClickListener parent, final int position) {
		this.parent = parent;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		OrderInfo orderInfo = parent.adapter.orders.get(position);
		StatusCheckThread statusCheckThread = new StatusCheckThread(parent.adapter, orderInfo.orderNum, position);
		Message msgMessage = new Message();
		msgMessage.what = 3;
		msgMessage.obj = statusCheckThread;
		parent.adapter.handler.sendMessage(msgMessage);
		statusCheckThread.start();
	}

}
