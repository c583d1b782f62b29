package com.fenrenix.golf.ui.activity;

import android.view.View;

class PersonalInfoSaveOkListener2 implements View.OnClickListener {
	final PersonalInfoHandler2 handler;
	
	PersonalInfoSaveOkListener2(PersonalInfoHandler2 handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
		// Finishes the screen once the success dialog is confirmed.
		handler.activity.finish();
	}
}
