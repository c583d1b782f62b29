/*
 * Worker thread that sends a UserAddRequest built from its constructor values, then reports back:
 * message 2022 always, followed by either 2023 with an error resource id or a start of
 * CompleteOldRegidteredActivity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Message;

import com.fenrenix.golf.api.UserAddRequest;

class RegisterToNextThread extends Thread {
	final OldRegisteredToNextActivity activity;
	
	private String code, name, pwd, inviteCode, mobile;
	
	public RegisterToNextThread(OldRegisteredToNextActivity activity, String code, String name, String pwd, String inviteCode,
			String mobile) {
		this.activity = activity;
		this.code = code;
		this.name = name;
		this.pwd = pwd;
		this.inviteCode = inviteCode;
		this.mobile = mobile;
	}

	@Override
	public void run() {
		UserAddRequest request = new UserAddRequest(code, name, pwd, inviteCode, mobile);
		// 2022 is sent before the result is checked, so it goes out on success and failure alike.
		request.execute();
		// 结束进度对话框
		activity.handler.sendEmptyMessage(2022);

		if (!request.isSuccess()) {
			// 在网络访问失败的情况下，依照web提示错误
			Message message = activity.handler.obtainMessage(2023);
			// arg1 carries a string resource id rather than message text.
			message.arg1 = request.getErrorMsgResId();
			activity.handler.sendMessage(message);
		} else {
			// Started from this worker thread; the extras forward name, mobile and pwd plus the
			// activity's current gender, but not code or inviteCode.
			Intent intent = new Intent(activity,CompleteOldRegidteredActivity.class);
			intent.putExtra("name",name);
			intent.putExtra("mobileNum",mobile);
			intent.putExtra("pwd",pwd);
			intent.putExtra("gender", activity.gender);
			activity.startActivity(intent);
		}
	}
}
