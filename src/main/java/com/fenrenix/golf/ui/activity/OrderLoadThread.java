/*
 * Background thread that sends an order-list request, then reads orders from OrderDao and hands
 * them to the activity's handler as message 2, or sends 2024 when the request reports not-found.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.dao.OrderDao;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.api.OrderListRequest;

import java.util.List;

class OrderLoadThread extends Thread {
	final OrderActivity activity;
	
	int offset = 0, limit = 999;

	OrderLoadThread(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		OrderListRequest request = new OrderListRequest(offset, limit);
		request.execute();
		
		List<OrderInfo> orders = null;
		if (request.isSuccess()) {
			// True loads all active orders, false filters by activity.orderType; both sort by
			// order_state descending, then act_date ascending.
			if (activity.formatDateTime()) {
				orders = OrderDao.findActive("order_state desc, act_date asc");
			} else {
				orders = OrderDao.findByState(activity.orderType, "order_state desc, act_date asc");
			}

		} else if (request.isNotFound()) {
			Message message = new Message();
			message.what = 2024;
			activity.handler.sendMessage(message);
			return;
		}
		// Reached on success and on any failure other than not-found; after such a failure orders
		// is still null, so obj is null.
		Message message = new Message();
		message.what = 2;
		message.obj = orders;
		activity.handler.sendMessage(message);
	}
}
