/*
 * Sends the SMS registration request for a phone number off the UI thread. It always posts 2022
 * once the request returns. On success it records the send time and opens either the new-user form
 * or, when the server returns a name, the existing-user screen. On failure it posts 2023 with an
 * error resource id.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.api.SmsRegisterProtocol;

class  RegisterSubmitThread extends Thread{
	final RegisteredActivity activity;
		private String phone;
		
		RegisterSubmitThread(RegisteredActivity activity, String smsNumber) {
			this.activity = activity;
			this.phone = smsNumber;
		}
		
		@Override
		public void run() {
			
			SmsRegisterProtocol smsCreator = new SmsRegisterProtocol(phone);
			smsCreator.execute();
			
			// Sent before the result is checked, so the handler gets this signal in both outcomes.
			activity.handler.sendEmptyMessage(2022);
			
			if(smsCreator.isSuccess()){
				//保存短信发送时间，用于重发验证码的时间控制
				GolfHousekeeper.saveLastSmsTime();
				
				if (TextUtils.isEmpty(smsCreator.getName())) {
					Intent intent = new Intent(activity, RegisteredToNextActivity.class);
					intent.putExtra("mobile", phone);
					activity.startActivity(intent);
					
					
				} else {
					// Gender "0" maps to the female title, and "1" or any other value maps to the
					// male one; for example, "2" gives the male title.
					if (smsCreator.getGender().equals("0")) {
						activity.phoneNumber="女士";
					}else if(smsCreator.getGender().equals("1")) {
						activity.phoneNumber="先生";
					}else {
						activity.phoneNumber="先生";
					}
					Intent i=new Intent(activity, OldRegisteredAcitvity.class);
				
					i.putExtra("name", smsCreator.getName());					
					i.putExtra("mobileNum", phone);
					i.putExtra("gender", activity.phoneNumber);
					activity.startActivity(i);
				}
				
			}else{
				Message msg = activity.handler.obtainMessage(2023);
				msg.arg1 = smsCreator.getErrorMsgResId();
				activity.handler.sendMessage(msg);
				
			}
		}
	}
