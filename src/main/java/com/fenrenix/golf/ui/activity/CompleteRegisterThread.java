/*
 * Runs the user-add request off the UI thread. On success it opens the registration-complete
 * screen with name, mobile and password as extras. On failure it posts message 2023 to the
 * activity's handler, with the error's string resource id in arg1.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Message;

import com.fenrenix.golf.api.UserAddRequest;

class CompleteRegisterThread extends Thread{

		final RegisteredToNextActivity activity;

		private String name;
		private String password;
		private String mobile;
		private String nickname;
		private String verifyCode;

		/**
		 * Nickname comes before user name here, and the click listener passes them in that order;
		 * swapping either side would store each value in the other field.
		 */
		public CompleteRegisterThread(RegisteredToNextActivity activity, String nickName, String userName, String password, String verification,String mobile) {
			this.activity = activity;
			this.nickname = nickName;
			this.name = userName;
			this.password = password;
			this.verifyCode = verification;
			this.mobile = mobile;
		}

		@Override
		public void run() {
			UserAddRequest completeRegisterCreator = new UserAddRequest(nickname, name, password, verifyCode, mobile);
			// The result is read right after execute returns, so this call has to finish before
			// the checks below.
			completeRegisterCreator.execute();
			
			if (completeRegisterCreator.isSuccess()) {
				Intent intent = new Intent(activity, CompleteRegidteredActivity.class);
				intent.putExtra("name", name);
				intent.putExtra("mobile", mobile);
				intent.putExtra("password", password);
				activity.startActivity(intent);
			}else {
				Message msg = new Message();
				msg.what = 2023;
				msg.arg1 = completeRegisterCreator.getErrorMsgResId();
				activity.handler.sendMessage(msg);
			}

		}
	}
