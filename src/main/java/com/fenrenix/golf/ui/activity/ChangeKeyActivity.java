/*
 * Lets a member change their password. onCreate reads the saved login token and makes the activity
 * the confirm button's click listener. onClick checks the three fields, then hands the token and
 * the old and new passwords to a ChangeKeyThread while a wait dialog shows. Two protected methods
 * each open another screen: one opens ShowErrorActivity and the other opens ShowCurrentActivity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;

public class ChangeKeyActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Read in onCreate from preferences under "Member-Login-Auth". It is an empty string when no
	 * such entry exists, and it is passed unchanged to the worker thread.
	 */
	private String authToken;//登录Token

	private EditText oldPasswordEdit;// 旧密码
	private EditText newPasswordEdit;// 新密码
	private EditText confirmPasswordEdit;// 确认密码
	private String oldPassword;
	private String newPassword;
	private String confirmPassword;
	// button
	private Button sureButton;// 确定按钮

	Handler handler = new ChangeKeyHandler(this);

	private void registerViewIds() {
		addPreDrawListeners(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button, R.id.rl_change_key_old_key,
				R.id.et_change_key_old_password, R.id.rl_change_key_new_pwd, R.id.et_change_key_new_password,
				R.id.rl_change_key_pwd, R.id.et_change_key_to_password, R.id.rl_change_key_sure,
				R.id.bt_change_key_sure});
	}

	protected void saveResultDateTime() {
		startActivity(new Intent(this, ShowErrorActivity.class));
	}

	protected void formatDateTime() {
		startActivity(new Intent(this, ShowCurrentActivity.class));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_change_key_sure:
			// Each field is trimmed before any check. "  abc " is treated as "abc", and a field
			// holding only spaces counts as empty.
			oldPassword = oldPasswordEdit.getText().toString().trim();
			newPassword = newPasswordEdit.getText().toString().trim();
			confirmPassword = confirmPasswordEdit.getText().toString().trim();
			// If any of the three fields is empty, only a toast is shown and no thread is started.
			if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword))
				Toast.makeText(ChangeKeyActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
			else {
				// The comparison uses the trimmed values. A new password "abc " and a confirmation
				// "abc" therefore match.
				if (newPassword.equals(confirmPassword)) {
					ChangeKeyThread thread = new ChangeKeyThread(this, authToken, oldPassword, newPassword);
					// The dialog is given the thread and shown before start(), so it is already
					// visible while the request runs.
					this.showWaitDialog(R.string.common_waiting_please, thread);
					thread.start();
				} else
					Toast.makeText(ChangeKeyActivity.this, "两次密码不一致", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_change_key);
		authToken = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
		registerViewIds();
		setTitleText("修改");
		setLeftButton(getResources().getString(R.string.common_back_button), new ChangeKeyBackListener(this));
		sureButton = (Button) this.findViewById(R.id.bt_change_key_sure);
		newPasswordEdit = (EditText) this.findViewById(R.id.et_change_key_new_password);
		oldPasswordEdit = (EditText) this.findViewById(R.id.et_change_key_old_password);
		confirmPasswordEdit = (EditText) this.findViewById(R.id.et_change_key_to_password);
		sureButton.setOnClickListener(ChangeKeyActivity.this);

	}

}
