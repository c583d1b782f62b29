/*
 * Receives order-list results on the handler's thread and shows them in FindOrderActivity's list.
 * Message code 1 carries a list of OrderInfo, and each other code closes the wait dialog and goes
 * to the activity's shared message handling.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.entity.ContentEntity;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.ui.adapter.FindOrderAdapter;

import java.util.ArrayList;
import java.util.List;

class FindOrderHandler extends Handler {

	final FindOrderActivity activity;

	FindOrderHandler(FindOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.dismissWaitDialog();
			List<OrderInfo> orders = (List<OrderInfo>) msg.obj;
			// A null or empty list leaves the adapter and its current rows unchanged.
			if (orders != null && orders.size() != 0) {
				List<ContentEntity> items = new ArrayList<ContentEntity>();
				items.addAll(orders);
				// The first result creates and attaches the adapter, and later results replace its
				// items and notify the list.
				if (activity.adapter == null) {
					activity.adapter = new FindOrderAdapter(activity, items);
					activity.orderList.setAdapter(activity.adapter);
				} else {
					activity.adapter.setItems(items);
					activity.adapter.notifyDataSetChanged();
				}
			}
			break;
		default:
			activity.dismissWaitDialog();
			activity.handleCommonMessage(activity, msg);
			break;
		}
	}
};
