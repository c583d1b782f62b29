/*
 * Text watcher that tells the activity after every edit whether the trimmed text is empty, so
 * updateAddButton can switch the button label.
 */
package com.fenrenix.golf.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入了号码时添加按钮变为"添加"，清空后变回"选择好友"
 */
class MobileNumTextWatcher implements TextWatcher {

	final RecommendToFriendsActivity activity;

	MobileNumTextWatcher(RecommendToFriendsActivity activity) {
		this.activity = activity;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		// Because of the trim, whitespace-only input such as "  " counts as empty.
		activity.updateAddButton(s.toString().trim().length() == 0);
	}
}
