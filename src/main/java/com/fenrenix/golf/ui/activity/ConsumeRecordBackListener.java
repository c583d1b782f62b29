/*
 * Click listener that closes the consume-record screen by finishing its activity, which returns to
 * the screen below it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ConsumeRecordBackListener implements View.OnClickListener {
	final ConsumeRecordActivity	activity;

	ConsumeRecordBackListener(ConsumeRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
