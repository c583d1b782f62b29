/*
 * Submit listener for the registration step: checks the trimmed nickname and password plus
 * activity.name, then shows a wait dialog and starts RegisterToNextThread with the form values.
 */
package com.fenrenix.golf.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.aldevel.golf.R;

class RegisterToNextSubmitListener implements View.OnClickListener {
	final OldRegisteredToNextActivity activity;
	
	RegisterToNextSubmitListener(OldRegisteredToNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View sender) {
		EditText _nicknameEdit = activity.nicknameEdit;
		EditText _pwdEdit = activity.pwdEdit;
		String _nickname = _nicknameEdit.getText().toString().trim();
		String _pwd = _pwdEdit.getText().toString().trim();
		// Trimming comes first, so input of only spaces counts as empty; any empty value shows a
		// toast and no thread starts.
		if (TextUtils.isEmpty(activity.name) || TextUtils.isEmpty(_nickname) || TextUtils.isEmpty(_pwd)) {
			Toast.makeText(activity, "用户名或密码不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		// 开始注册线程
		Thread thread = new RegisterToNextThread(activity, _nickname, activity.name, _pwd, activity.code, activity.mobileNum);
		activity.showWaitDialog(R.string.common_waiting_please, thread);
		// showWaitDialog receives the thread before start(); the thread later sends message 2022
		// once its request finishes.
		thread.start();
	}
}
