/*
 * Editor-action listener that toggles the soft keyboard whenever an editor action fires, whatever
 * the actionId.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class PersonalInfoEditorActionListener implements TextView.OnEditorActionListener {
	final PersonalInformationActivity activity;
	
	PersonalInfoEditorActionListener(PersonalInformationActivity activity) {
		this.activity = activity;
	}

	// 切换软键盘
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput shows the keyboard if hidden and hides it if shown; returning true
		// consumes the action so the default handling does not run.
		imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
		return true;
	}
}
