package com.fenrenix.golf.ui.activity;

import android.view.View;

class PersonalInfoSaveFailListener2 implements View.OnClickListener {
	final PersonalInfoHandler2 handler;
	
	PersonalInfoSaveFailListener2(PersonalInfoHandler2 handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
		// Also finishes the screen, the same as the success case.
		handler.activity.finish();
	}
}
