/*
 * Dispatches clicks on the first registration screen. The terms link opens the service terms and
 * the back button finishes the screen. Confirm validates the phone number, stores it in config
 * under "phone" and starts the SMS registration thread behind a wait dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.aldevel.golf.R;

public class RegisterButtonClickListener implements OnClickListener {

		final RegisteredActivity activity;

		protected RegisterButtonClickListener(RegisteredActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {

			Intent intent = null;
			switch (v.getId()) {

			case R.id.tv_registered_service:
				intent = new Intent(activity, UserServiceActivity.class);
				activity.startActivity(intent);
				break;

			case R.id.bt_registered_sure:

				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				// Hides the keyboard before any check, so it is gone even when a toast rejects the
				// input.
				imm.hideSoftInputFromWindow(activity.smsNumberEdit.getWindowToken(), 0);

				String smsNumber = activity.smsNumberEdit.getText().toString().trim();

				// Agreement is checked before the number, so with both wrong only the terms toast
				// shows.
				if (!activity.agreeCheckBox.isChecked()) {
					Toast.makeText(activity, "请选择服务条款", 0).show();
					return;
				}

				// Accepts exactly 11 digits starting with 1. For example, 13800000000 passes,
				// while 1380000000 (10 digits) and 23800000000 fail.
				if (smsNumber.matches("^1\\d{10}$")) {

					SharedPreferences.Editor editor = activity.config.edit();
					editor.putString("phone", smsNumber);
					// commit writes synchronously, so the number is stored before the thread
					// starts.
					editor.commit();
					
					RegisterSubmitThread thread = new RegisterSubmitThread(activity, smsNumber);
					activity.showWaitDialog(R.string.common_waiting_please, thread);
					thread.start();
				} else {
					Toast.makeText(activity, "电话号码格式不正确", 0).show();
				}
				break;

			case R.id.left_button:
				activity.finish();
				break;
			}
		}
}
