/*
 * Background registration step. It runs UserAddRequest with the entered code, name, password,
 * invite code and mobile number, then either posts an error or opens CompleteOldRegidteredActivity
 * with the account details.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Message;

import com.fenrenix.golf.api.UserAddRequest;

/**
 * Runs the registration request off the UI thread and reports through the activity's handler with
 * codes 2022 and 2023.
 */
class OldRegisteredUserAddThread extends Thread {
	final OldRegisteredAcitvity activity;
	
	/**
	 * These values are captured at construction, so later edits in the form do not change what
	 * this run sends.
	 */
	private String code, name, pwd, inviteCode, mobile;
	
	public OldRegisteredUserAddThread(OldRegisteredAcitvity activity, String code, String name,
			String pwd, String inviteCode, String mobile) {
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
		// Blocks until the request ends. 2022 goes out on both outcomes, so the wait dialog always
		// closes.
		request.execute();
		// 结束进度对话框
		activity.handler.sendEmptyMessage(2022);

		if (!request.isSuccess()) {
			// 在网络访问失败的情况下，本地提示错误
			Message message = activity.handler.obtainMessage(2023);
			// arg1 carries the request's error message resource id.
			message.arg1 = request.getErrorMsgResId();
			activity.handler.sendMessage(message);
		} else {
			// The receiving screen must read these exact extra keys.
			Intent intent = new Intent(activity,CompleteOldRegidteredActivity.class);
			intent.putExtra("name",name);
			intent.putExtra("mobileNum",mobile);
			intent.putExtra("pwd",pwd);
			// gender is read from the activity when the request finishes, not when the thread was
			// created.
			intent.putExtra("gender", activity.gender);
			// Started from this background thread with the activity as context. The activity
			// itself is not finished here.
			activity.startActivity(intent);
		}
	}
}
