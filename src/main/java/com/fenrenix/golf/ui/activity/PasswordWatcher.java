/*
 * Text watcher that keeps the stored password in step with the password field while
 * remember-password is selected; only afterTextChanged does any work.
 */
package com.fenrenix.golf.ui.activity;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;

import com.fenrenix.golf.GolfHousekeeper;

public class PasswordWatcher implements TextWatcher {

	final LoginActivity activity;
	
	public PasswordWatcher(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// It reads keyEditText directly instead of s; an empty field writes nothing, so clearing
		// it leaves the last stored password in place.
		if (activity.rememberPwdButton.isSelected()) {
			Editable e = activity.keyEditText.getText();
			if (e != null && e.length() != 0) {
				SharedPreferences.Editor editor = GolfHousekeeper.preferences.edit();
				editor.putString("Login_PWD", e.toString());
				editor.commit();
			}
		}
	}

}
