/*
 * Order list screen whose title and back behaviour depend on the ORDER_TYPE extra. A value of 2
 * shows the order history title, and a missing extra (-1) marks the default screen, which can ask
 * before exiting. Each onResume reloads orders through OrderLoadThread behind a wait dialog when
 * the user is logged in, and otherwise prompts for login. refreshOrders repeats the load on
 * demand, and payment results returned to onActivityResult are shown in a tip dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ListView;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.ui.adapter.OrderListAdapter;

/**
 * @Description: 我的订单界面类 
 */

public class OrderActivity extends BaseActivity {

	private final int typeOne = 1;
	private final int typeTwo = 2;
	int orderType = -1;
	
	private void saveResultDateTime(){
		this.addPreDrawListeners(new int[]{
				R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout,
				R.id.left_button,
				R.id.right_button,
				R.id.right_little_button
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		/* ===== 根据返回结果，显示相应的支付结果提示 ====*/
		
		if(data != null){
			// 支付结果得到
			String msg = "";
			// requestCode and resultCode are not checked, so any returned intent is treated as a
			// payment result. pay_result is compared ignoring case, so SUCCESS and success both
			// give the success message, and any other value leaves msg empty.
			String payResult = data.getExtras().getString("pay_result");
			if (payResult.equalsIgnoreCase("success")) {
				msg = "恭喜您，支付成功！";
			} else if (payResult.equalsIgnoreCase("fail")) {
				msg = "很遗憾，支付失败！";
			} else if (payResult.equalsIgnoreCase("cancel")) {
				msg = "您已经取消了支付。";
			}
			
			this.showTipDialog(this, "提示", msg, 
					"确定", null, 
					new OrderEmptyClickListener(this), null);				
		}
	}
	
	ListView orderListView;
	OrderListAdapter orderAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_order);
		orderType = getIntent().getIntExtra("ORDER_TYPE", -1);
		// Any value other than 2, including 1 and -1, gets the general order title.
		if(orderType == typeTwo){
			this.setTitleText(this.getResources().getString(R.string.member_center_home_order_history));
		}else{
			this.setTitleText(this.getResources().getString(R.string.orderTitle));
		}
		
		this.setLeftButton("返回", new OrderBackClickListener(this));
		this.setRightButton(this.getResources().getString(R.string.orderRight), new OrderRefreshClickListener(this));
		// With a type passed, a second setLeftButton call uses the common back label and
		// OrderCloseClickListener. With no type, only the first call is made.
		if(!formatDateTime()){
			this.setLeftButton(getString(R.string.common_back_button),new OrderCloseClickListener(this));
		}
		orderListView = (ListView) this.findViewById(R.id.orderListView);
		
		this.saveResultDateTime();
	}
	
	/**
	 * @Description: 是否未指定订单类型
	 */
	final boolean formatDateTime(){
		// -1 is the default used when ORDER_TYPE is absent.
		return (orderType == -1);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {// 监听按钮事件
		boolean result = false;
		if(event.getRepeatCount() == 0){
			switch(keyCode){
			case KeyEvent.KEYCODE_BACK:
				// Only the screen with no order type, shown as a tab, asks before exiting. Other
				// order screens fall through to normal back handling.
				if(formatDateTime() && getParent() != null){
					result = true;
					this.showTipDialog(this, "提示", "您真的要退出吗", "确定", "取消", new OrderExitClickListener(this), new OrderNoopClickListener(this));
				}
				break;
			}
		}
		// Keys not consumed above, including back on typed screens, go to the default handling.
		if(result == false)
			result = super.onKeyDown(keyCode, event); 
		return result;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// 已登录则加载订单数据，否则提示登录
		if(GolfHousekeeper.isLoggedIn()) {
			OrderLoadThread loadThread = new OrderLoadThread(this);
			this.showWaitDialog(R.string.common_waiting_please, loadThread);
			loadThread.start();
		}
		else {
			this.showTipDialog(this, "提示", "请您先登录", "确定", null, new OrderLoginClickListener(this), null);
		}
	}
	
	/**
	 * 手动刷新订单数据
	 */
	void refreshOrders() {
		// Same load as in onResume, but without the login check.
		OrderLoadThread loadThread = new OrderLoadThread(this);
		this.showWaitDialog(R.string.common_waiting_please, loadThread);
		loadThread.start();
	}

	Handler handler = new MyOrdersHandler(this);

}
