/*
 * Resends the verification code to the activity's mobile number and stores the send time, whether
 * or not the request succeeded. It then hands control to the UI-thread callback that starts the
 * cooldown.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.api.SmsRegisterProtocol;

/**
 * 发送验证码的后台线程
 */
	class SendVerificationCodeThread implements Runnable{
		
		final RegisteredToNextActivity activity;
		
		SendVerificationCodeThread(RegisteredToNextActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void run() {
			
			SmsRegisterProtocol smsCreator = new SmsRegisterProtocol(activity.mobile);
			smsCreator.execute();
			
			//保存短信发送时间，用于重发验证码的时间控制
			GolfHousekeeper.saveLastSmsTime();
			
			activity.runOnUiThread(new SendVerificationCodeCallback(this));
		}
}
