/*
 * Records the tapped item position of the gender choice dialog in activity.selectedSex, where the
 * OK listener reads it later.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class PersonalInfoGenderSelectListener implements DialogInterface.OnClickListener {
	final PersonalInformationEditClickListener listener;
	
	PersonalInfoGenderSelectListener(PersonalInformationEditClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.activity.selectedSex = which;
	}
}
