package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * 客服：拨打热线
 */
class RegisterToNextRetryClickListener implements View.OnClickListener {
	final OldRegisteredToNextActivity activity;
	
	RegisterToNextRetryClickListener(OldRegisteredToNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
	   // The "客服" title button dials the hotline, as on the sister screens.
	   activity.callHotline();
	}
}
