/*
 * Dispatches clicks on the login screen by view id: toggling password memory, starting a login,
 * and opening the find-password, registration and shopping screens. The state it shares with other
 * code lives in GolfHousekeeper.preferences under the IS_REMEMBER_PWD, Login_PWD,
 * Login_Mobile_Number and TAB_HOST_INDEX keys.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtil;

public class LoginButtonClickListener implements View.OnClickListener {

	final LoginActivity activity;
	
	protected LoginButtonClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The layout and the button itself run identical toggle logic, so a tap on either flips
		// the selection.
		case R.id.remember_pwd_layout:
			activity.rememberPwdButton.setSelected(!activity.rememberPwdButton.isSelected());
			
			SharedPreferences.Editor editor = GolfHousekeeper.preferences.edit();
			// The new selection decides the write: selected stores the password field's current
			// text, while unselected stores null, which SharedPreferences treats as removing the
			// key.
			if(activity.rememberPwdButton.isSelected()){
				editor.putBoolean("IS_REMEMBER_PWD", true);
				editor.putString("Login_PWD", activity.keyEditText.getText().toString());
				editor.commit();
			}else{
				editor.putBoolean("IS_REMEMBER_PWD", false);
				editor.putString("Login_PWD",null);
				editor.commit();
			}
			break;
		case R.id.remember_pwd_btn:
			activity.rememberPwdButton.setSelected(!activity.rememberPwdButton.isSelected());
			
			SharedPreferences.Editor editor2 = GolfHousekeeper.preferences.edit();
			if(activity.rememberPwdButton.isSelected()){
				editor2.putBoolean("IS_REMEMBER_PWD", true);
				editor2.putString("Login_PWD", activity.keyEditText.getText().toString());
				editor2.commit();
			}else{
				editor2.putBoolean("IS_REMEMBER_PWD", false);
				editor2.putString("Login_PWD",null);
				editor2.commit();
			}
			break;
		case R.id.bt_login_logged_in:
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.phoneEditText.getWindowToken(), 0);
			String account = activity.phoneEditText.getText().toString().trim();
			String password = activity.keyEditText.getText().toString().trim();
			SharedPreferences.Editor editor3 = GolfHousekeeper.preferences.edit();
			// The account is saved whenever it is non-blank, even if the password is empty and no
			// login starts.
			if(!StringUtil.isBlank(account)){
				editor3.putString("Login_Mobile_Number", account);
				editor3.commit();
			}
			if (account.length() != 0 && password.length() != 0) {
				LoginThread th = new LoginThread(activity, account, password);
				// The wait dialog is shown before the thread starts and is dismissed when the
				// login result message is handled.
				activity.showWaitDialog(R.string.common_waiting_please, th);
				th.start();
			} else {
				Toast.makeText(activity, "用户名或密码不能为空", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.get_back_pwd_btn: {
			Intent intent = new Intent(activity, FindBackKeyActivity.class);
			activity.startActivity(intent);
		} break;
		case R.id.bt_login_to_registered: {
			Intent intent = new Intent(activity, RegisteredActivity.class);
			activity.startActivity(intent);
		} break;
		case R.id.bt_login_to_shopping: {
			// Tab index 0 is stored before TabActivity starts, and the login screen finishes so
			// that back does not return to it.
			SharedPreferences.Editor e = GolfHousekeeper.preferences.edit();
			e.putInt("TAB_HOST_INDEX", 0);
			e.commit();
			Intent intent = new Intent(activity, TabActivity.class);
			activity.startActivity(intent);
			activity.finish();
		} break;
		default: ;
		}
	}

}
