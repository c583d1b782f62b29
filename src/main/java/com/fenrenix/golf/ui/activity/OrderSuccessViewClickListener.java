/*
 * Handles the success screen's view-order button: it saves the current order id in shared
 * preferences under ORDER_ID_INDEX, opens OrderActivity and finishes this screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;

/**
 * 订单正常按钮点击事件
 */
public class OrderSuccessViewClickListener implements View.OnClickListener {
	final OrderSuccessfulActivity activity; 
	
	protected OrderSuccessViewClickListener(OrderSuccessfulActivity activity) {
		this.activity = activity;
	}

	@Override
	  public void onClick(View view) {
	   final int id = view.getId();

	   // 进入订单列表
	   switch (id) {
	   // Only bt_order_view is handled; clicks from any other view id do nothing.
	   case R.id.bt_order_view: {
		      // 指定选择随后的选项卡
		      SharedPreferences.Editor editor = GolfHousekeeper.preferences.edit();
		      // MyOrdersHandler reads this once, scrolls to the matching order, then clears the key.
		      editor.putString("ORDER_ID_INDEX", activity.orderId);
		      // commit() writes synchronously, so the id is stored before OrderActivity is
		      // started.
		      editor.commit();

		      Intent intent = new Intent(activity, OrderActivity.class);
		      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		      activity.startActivity(intent);
		      activity.finish();
		   }
		    break;
	   }
	}
}
