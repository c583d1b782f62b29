/*
 * Validates the final registration form and, when every field is filled, starts a background
 * registration thread behind a wait dialog. Only the confirm button's id is handled, so clicks
 * from other views do nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.aldevel.golf.R;

class CompleteRegisterClickListener implements OnClickListener{
		
	final RegisteredToNextActivity activity;
	
	CompleteRegisterClickListener(RegisteredToNextActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		CompleteRegisterThread thread = null;

		switch (v.getId()) {

		case R.id.bt_new_registered_to:

			// All four fields are trimmed first, so input made only of spaces counts as empty and
			// is rejected below.
			String name = activity.nameEdit.getText().toString().trim();
			
			String nickName = activity.nicknameEdit.getText().toString().trim();
			
			String password = activity.passwordEdit.getText().toString().trim();
		
			String verification = activity.verificationEdit.getText().toString().trim();
			
			// Checks run in field order and stop at the first empty field, so each click shows at
			// most one toast.
			if (TextUtils.isEmpty(name)) {
				Toast.makeText(activity, "姓名不能为空", 0).show();
				return;
			}
		 
			if (TextUtils.isEmpty(nickName)) {
				Toast.makeText(activity, "昵称不能为空", 0).show();
				return;
			}
			
			if (TextUtils.isEmpty(password)) {
				Toast.makeText(activity, "密码不能为空", 0).show();
				return;
			}
			
			if (TextUtils.isEmpty(verification)) {
				Toast.makeText(activity, "验证码不能为空", 0).show();
				return;
			}
			
			// The mobile number is not typed on this form; it comes from the activity's mobile
			// field.
			thread = new CompleteRegisterThread(activity, nickName, name, password, verification, activity.mobile);
			// The dialog is shown before the thread starts, so a quick result cannot arrive before
			// the dialog is up.
			activity.showWaitDialog(R.string.common_waiting_please, thread);
			thread.start();
			break;
		}
	}

	
}
