/*
 * Click listener whose click does nothing; a view given it takes clicks without any effect.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ResultRecordNoOpListener implements View.OnClickListener {
	final ResultRecordActivity activity;

	ResultRecordNoOpListener(ResultRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// do nothing
	}
}
