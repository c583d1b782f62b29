/*
 * Drives the resend countdown on FindBackKeyActivity's send-code button. Each run reads the stored
 * last_sms time and waits one second in the background. It then shows the remaining seconds and
 * starts a new task, or re-enables the button once three minutes have passed or no time is stored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.AsyncTask;

import com.fenrenix.golf.GolfHousekeeper;

class SmsCountdownTask extends AsyncTask<Void, Void, Boolean> {

	final FindBackKeyActivity activity;
	private long elapsedSinceSms = 0;

	SmsCountdownTask(FindBackKeyActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// The default 0 means no SMS time is stored, which leaves elapsedSinceSms at 0.
		long lastSmsTime = GolfHousekeeper.preferences.getLong("last_sms", 0);
		if (lastSmsTime > 0) {
			elapsedSinceSms = System.currentTimeMillis() - lastSmsTime;
		}
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
		}
		return null;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// For example, 45000 ms elapsed gives 180 - 45 = 135 seconds shown. At 180000 ms or more,
		// or with no stored time, the button is enabled with the resend text.
		if (elapsedSinceSms > 0 && elapsedSinceSms < 3 * 60 * 1000) {
			activity.sendCodeButton.setText((3 * 60 - elapsedSinceSms / 1000)
					+ "秒后重发验证码");
			new SmsCountdownTask(activity).execute();
		} else {
			activity.sendCodeButton.setEnabled(true);
			activity.sendCodeButton.setText("重发验证码");
		}
	}
}
