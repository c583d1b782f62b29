/*
 * Click handler for the save-failure dialog: any click closes the activity held by the shared
 * PersonalInformationHandler, so failure and success both leave the screen.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class PersonalInformationSaveFailListener implements View.OnClickListener {
	final PersonalInformationHandler handler;
	
	PersonalInformationSaveFailListener(PersonalInformationHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
		// Also finishes the screen, the same as the success case.
		handler.activity.finish();
	}
}
