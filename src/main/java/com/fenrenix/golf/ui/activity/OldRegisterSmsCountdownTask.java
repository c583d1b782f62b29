/*
 * Runs the resend-SMS countdown as a chain of tasks. Each task reads the last send time in the
 * background and sleeps about a second. In onPostExecute it then either shows the remaining
 * seconds and starts the next task, or re-enables the button. The chain ends by itself once three
 * minutes have passed since last_sms.
 */
package com.fenrenix.golf.ui.activity;

import android.os.AsyncTask;

import com.fenrenix.golf.GolfHousekeeper;

/**
 * One countdown tick: waits about a second in the background, then updates the button and
 * schedules another tick while under three minutes.
 */
class OldRegisterSmsCountdownTask extends AsyncTask<Void, Void, Boolean> {
	final OldRegisteredAcitvity activity;
	
	/**
	 * Set in doInBackground and read in onPostExecute. If it stays 0, no countdown runs.
	 */
	long elapsed = 0;

	OldRegisterSmsCountdownTask(OldRegisteredAcitvity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// 检查最近一次发送验证短信时间
		long lastTime = GolfHousekeeper.preferences.getLong("last_sms", 0);
		// A missing "last_sms" reads as 0. That leaves elapsed at 0, so the button is enabled at
		// once.
		if (lastTime > 0){
			elapsed = System.currentTimeMillis() - lastTime;
		}
		
		try {
			// An interrupt ends the sleep early and is ignored, so the tick simply comes sooner.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
		}

		return null;
	}

	@Override
	protected void onPostExecute(Boolean result) {

		// 改变按钮状态，每3分钟才能发一次短信
		if (elapsed > 0 && elapsed < 3 * 60 * 1000) {
			activity.resendSmsText.setEnabled(false);
			// Integer seconds. For example, elapsed 45,000 ms shows 180 - 45 = 135.
			activity.resendSmsText.setText((3*60-elapsed/1000)+ "秒后重发验证码");
			activity.formatDateTime();
			// 继续倒计时
			new OldRegisterSmsCountdownTask(activity).execute();

		} else {
			activity.resendSmsText.setEnabled(true);
			activity.resendSmsText.setText("重发验证码");
			activity.formatDateTime();
		}
	}
}
