/*
 * Click listener that, on each tap, passes the activity held by its MyOrdersHandler to com.b.a.a.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * 安装银联支付控件
 */
class OrderInstallPayListener implements View.OnClickListener {
	final MyOrdersHandler handler;
	
	OrderInstallPayListener(MyOrdersHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
		com.b.a.a(handler.activity);
	}
}
