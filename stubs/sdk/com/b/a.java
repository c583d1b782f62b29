/*
 * Stand-in for the UnionPay payment plug-in helper (obfuscated com.b.a). a(activity, …, tn, mode)
 * hands the order's trade number to the plug-in: it returns -1 when the plug-in is not installed,
 * otherwise 0, and the plug-in's result then reaches the activity's onActivityResult with the extra
 * "pay_result". There is no payment service here: the result is "fail" (not paid) unless a test
 * itself sets payResult. a(activity) installs the plug-in.
 */
package com.b;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class a {
	/** 支付控件是否已安装；测试可设为 false */
	public static boolean pluginInstalled = true;

	/** 支付控件返回的结果；只有测试自己可以改成 "success" 或 "cancel" */
	public static String payResult = "fail";

	/**
	 * spId, sysProvider and mode are ignored here and no payment screen opens; the result is
	 * posted straight back on the main looper.
	 */
	public static int a(final Activity activity, String spId, String sysProvider, String tn, String mode) {
		if (!pluginInstalled) {
			return -1;
		}
		final Intent data = new Intent();
		data.putExtra("pay_result", payResult);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				activity.onActivityResult(10, Activity.RESULT_OK, data, null);
			}
		});
		return 0;
	}

	public static void a(Activity activity) {
		pluginInstalled = true;
	}
}
