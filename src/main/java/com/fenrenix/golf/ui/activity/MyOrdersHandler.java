/*
 * Updates OrderActivity from messages posted by background work, sharing the activity's
 * orderAdapter, orderListView and wait dialog. A Handler built with the no-argument constructor
 * uses the constructing thread's looper, so these UI calls run there. Case 2 also reads and clears
 * the ORDER_ID_INDEX preference to scroll once to a stored order.
 */
package com.fenrenix.golf.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.OrderDao;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.ui.adapter.OrderListAdapter;
import com.fenrenix.golf.util.StringUtil;

import java.util.List;

/**
 * Order screen dispatcher. 2 fills the list, 3 shows a wait dialog for a pay thread, 4 reports an
 * order action, and 2025 handles a payment code. Everything else goes to common handling.
 */
class MyOrdersHandler extends Handler {
	final OrderActivity activity;
	
	MyOrdersHandler(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		// what 1 is ignored: the wait dialog stays open and common handling is skipped.
		case 1:
			break;
		case 2:
			activity.dismissWaitDialog();
			// Unchecked cast, so senders must put a List<OrderInfo> in obj. A null or empty list
			// leaves the current adapter contents untouched.
			List<OrderInfo> orders = (List<OrderInfo>) message.obj;

			if (orders == null || orders.size() == 0) {
				break;
			}

			// The adapter is created once and reused on later loads.
			if (activity.orderAdapter == null) {
				// The adapter is given the activity's handler, which lets it post messages back.
				activity.orderAdapter = new OrderListAdapter(activity, orders, activity.handler);
				activity.orderListView.setAdapter(activity.orderAdapter);

			} else {
				activity.orderAdapter.setOrders(orders);
				activity.orderAdapter.notifyDataSetChanged();
			}
			
			// The badge changes only when formatDateTime returns true and the activity has a
			// parent. Its root activity is then cast to TabActivity.
			if (activity.formatDateTime() && activity.getParent() != null) {
				TabActivity host = (TabActivity)activity.getRootActivity();
				// The badge counts locally stored confirmed orders, not the list just shown.
				int count = OrderDao.findConfirmed().size();
				
				host.setUnreadBadge(count);
			}
			
			// selector is written only on a match, so it stays 0 when nothing matches. A match at
			// the third order gives 2.
			int selector = 0;
			String idIndex = GolfHousekeeper.preferences.getString("ORDER_ID_INDEX", null);
			if (!StringUtil.isBlank(idIndex)) {
				
				// 重置条件
				SharedPreferences.Editor edit = GolfHousekeeper.preferences.edit();
			    // The key is cleared before the search, so a stored order id selects at most once.
			    edit.putString("ORDER_ID_INDEX", null);
			    edit.commit();
				
				int index = 0;
				for (OrderInfo order : orders) {
					if (idIndex.equals(order.orderNum)) {
						selector = index;
						break;
					}
					++index;
				}
				
			    // 未找到时回到第一条，保证selection不会越界
			    if (selector >= orders.size()) {
			    	selector = 0;
			    }

				activity.orderListView.setSelection(selector);
			}
			break;
		case 3:
			// obj must be the Thread the wait dialog is tied to, or the cast throws.
			Thread payThread = (Thread) message.obj;
			activity.showWaitDialog( R.string.common_waiting_please, payThread);
			break;
		case 4:
			activity.dismissWaitDialog();
			
			// obj must be a non-null String. Only "true" counts as success.
			if (((String) message.obj).equals("true")) {
				int num = message.arg1;
				// arg1 is the adapter position of the handled order.
				activity.orderAdapter.removeOrder(num);
				activity.orderAdapter.notifyDataSetChanged();
				Toast.makeText(activity, "订单处理成功", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity, "订单处理失败", Toast.LENGTH_SHORT).show();
			}
			break;
		case 2025:

			// obj must be a String. It goes in as the fourth argument, with null for the second
			// and third.
			String tnCode = (String) message.obj;
			// 第一个参数是需要启动的activity
			int command = com.b.a.a(activity, null, null, tnCode, "00");

			// Only a -1 result opens the install prompt. Other results do nothing here.
			if (command == -1) {
				View.OnClickListener installListener = new OrderInstallPayListener(this);
				View.OnClickListener noopListener = new OrderCancelClickListener(this);
				activity.showTipDialog(activity, "提示", "完成购买需要安装银联支付控件，是否安装？", "确定", "取消", installListener, noopListener);
			}

			break;
		default:
			// Other codes also close the wait dialog before common handling, so the dialog is not
			// left showing.
			activity.dismissWaitDialog();
			activity.handleCommonMessage(activity, message);
			break;
		}
	}
}
