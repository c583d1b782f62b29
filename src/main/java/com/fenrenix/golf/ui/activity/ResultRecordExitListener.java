/*
 * Click listener that ends the whole process with System.exit(0); it never uses the activity it
 * holds.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ResultRecordExitListener implements View.OnClickListener {
	final ResultRecordActivity activity;

	ResultRecordExitListener(ResultRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		System.exit(0);
	}
}
