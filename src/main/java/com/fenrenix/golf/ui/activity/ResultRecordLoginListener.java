/*
 * Click listener that opens the login screen with FLAG_ACTIVITY_CLEAR_TOP and then finishes this
 * activity, so this screen is not left on the back stack.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ResultRecordLoginListener implements View.OnClickListener {
	final ResultRecordActivity activity;

	ResultRecordLoginListener(ResultRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, LoginActivity.class);// 跳转至登陆页面
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
