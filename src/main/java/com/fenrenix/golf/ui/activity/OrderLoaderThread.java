/*
 * Loads orders for FindOrderActivity off the main thread. After OrderListRequest succeeds, it
 * reads orders from OrderDao, either all of them or filtered by dateString2. It then drops those
 * whose order number matches a stored ResultInfo. A not-found response sends 2024 and stops;
 * otherwise message 1 carries the list, which is null when the request failed.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.OrderListRequest;
import com.fenrenix.golf.dao.OrderDao;
import com.fenrenix.golf.dao.ResultDao;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.entity.ResultInfo;

import java.util.ArrayList;
import java.util.List;

class OrderLoaderThread extends Thread {

	final FindOrderActivity activity;

	OrderLoaderThread(FindOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		OrderListRequest request = new OrderListRequest(0, 1000);
		request.execute();
		List<OrderInfo> orders = null;
		if (request.isSuccess()) {
			// A null or empty dateString2 lists every stored order, and any other value filters by
			// it.
			if (activity.dateString2 == null
					|| activity.dateString2.length() == 0) {
				orders = OrderDao.listAll();
			} else {
				orders = OrderDao.findByStateAndReserveDate(activity.dateString2);
			}
			// 找出并删除已有结果记录的订单
			List<ResultInfo> resultInfos = ResultDao.listAll();
			// Matches are collected first and removed after the loops, because removing from
			// orders while iterating it would throw ConcurrentModificationException.
			List<OrderInfo> removeOrders = new ArrayList<OrderInfo>();
			for (OrderInfo order : orders) {
				for (ResultInfo resultInfo : resultInfos) {
					if (order.orderNum.equals(resultInfo.orderId)) {
						removeOrders.add(order);
					}
				}
			}
			for (OrderInfo order : removeOrders) {
				orders.remove(order);
			}
		} else if (request.isNotFound()) {
			Message msg = new Message();
			msg.what = 2024;
			activity.handler.sendMessage(msg);
			return;
		}
		Message msg = new Message();
		msg.what = 1;
		msg.obj = orders;
		activity.handler.sendMessage(msg);

	}
}
