/*
 * Close listener for the old-account registration step: each tap finishes
 * OldRegisteredToNextActivity without sending any request.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class RegisterToNextCloseClickListener implements View.OnClickListener {
	final OldRegisteredToNextActivity activity;
	
	RegisterToNextCloseClickListener(OldRegisteredToNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
