/*
 * Counts down the 180-second resend cooldown by chaining one-second tasks. Each task reads the
 * last send time in the background and sleeps one second. It then updates the resend text and
 * starts the next task until the time is up.
 */
package com.fenrenix.golf.ui.activity;

import android.os.AsyncTask;

import com.fenrenix.golf.GolfHousekeeper;

/**
	 * 短信发送的时间间隔控制任务
	 
	 */
	class SmsCooldownTask extends AsyncTask<Void, Void, Boolean> {
		
		final RegisteredToNextActivity activity;
		long lastSmsElapsed = 0;
		
		SmsCooldownTask(RegisteredToNextActivity activity){
			this.activity = activity;
		}
		
		protected Boolean doInBackground(Void... params) {
			
			long lastSmsTime = GolfHousekeeper.preferences.getLong("last_sms", 0);
			
			// A stored 0 means there is no send time, so elapsed stays 0, which onPostExecute
			// treats as cooldown over.
			if (lastSmsTime > 0l) {
				long nowTime = System.currentTimeMillis();
				lastSmsElapsed = (nowTime - lastSmsTime);
			}
			
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
			return null;
		}
		
		protected void onPostExecute(Boolean result) {
			
			String text = "";
			
			if (lastSmsElapsed > 0l && lastSmsElapsed < (180l * 1000)) {
				activity.resendSmsText.setEnabled(false);//设置重发验证码不可用  			
				// Example: 45,500 ms elapsed becomes 45 whole seconds, so 135 seconds remaining is
				// shown.
				text = (180l - (lastSmsElapsed / 1000)) + "秒后重发验证码";  
				activity.resendSmsText.setText(text);
				activity.underlineResendText();
				
				new SmsCooldownTask(activity).execute();
			}else{
				
				activity.resendSmsText.setEnabled(true);
				activity.resendSmsText.setText("重发验证码");
				activity.underlineResendText();
				
			}
			
		}
	 }
