/*
 * Runs the login request off the main thread and always posts the finished request to the
 * LoginActivity handler, whether it succeeded or not.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.LoginRequest;
import com.fenrenix.golf.api.UserInfoRequest;

class LoginThread extends Thread {

	final LoginActivity activity;
	
	private String account;
	private String password;
	
	LoginThread(LoginActivity activity, String account, String password) {
		this.activity = activity;
		this.account = account;
		this.password = password;
	}
	
	@Override
	public void run() {
		LoginRequest req = new LoginRequest(account, password);
		req.execute();
		// User info is requested only after a successful login and before the message is posted;
		// its outcome is not checked here.
		if (req.isSuccess()) {
			new UserInfoRequest().execute();
		}
		
		// 10001: login request finished
		Message msg = activity.handler.obtainMessage(10001);
		msg.obj = req;
		activity.handler.sendMessage(msg);
	}
	
}
