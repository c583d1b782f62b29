/*
 * Back listener for the personal information screen: each tap finishes PersonalInformationActivity
 * and saves nothing itself.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class PersonalInfoBackClickListener implements View.OnClickListener {
	final PersonalInformationActivity activity;
	
	PersonalInfoBackClickListener(PersonalInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
