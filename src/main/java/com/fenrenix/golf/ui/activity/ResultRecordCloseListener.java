/*
 * Click listener that finishes the result record activity, so the screen below it shows again.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ResultRecordCloseListener implements View.OnClickListener {
	final ResultRecordActivity activity;

	ResultRecordCloseListener(ResultRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
