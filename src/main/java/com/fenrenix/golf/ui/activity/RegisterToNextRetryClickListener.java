package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * 重新触发验证码
 */
class RegisterToNextRetryClickListener implements View.OnClickListener {
	final OldRegisteredToNextActivity activity;
	
	RegisterToNextRetryClickListener(OldRegisteredToNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
	   // Each click calls resendSms. Repeat clicks are not filtered here.
	   activity.callHotline();
	}
}
