/*
 * Click handler for the save-success dialog: it reaches the activity through the
 * PersonalInformationHandler it was given and finishes it on any click.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class PersonalInformationSaveOkListener implements View.OnClickListener {
	final PersonalInformationHandler handler;
	
	PersonalInformationSaveOkListener(PersonalInformationHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
		// Finishes the screen once the success dialog is confirmed.
		handler.activity.finish();
	}
}
