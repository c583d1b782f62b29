/*
 * OK-button listener for the gender dialog: reads the index that PersonalInfoGenderSelectListener
 * stored in activity.selectedSex and writes the matching label into consumeSexText.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class PersonalInfoGenderOkListener implements DialogInterface.OnClickListener {
	final PersonalInformationEditClickListener listener;
	
	PersonalInfoGenderOkListener(PersonalInformationEditClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 0 picks sexOptions[0]; every other value, e.g. 1, picks sexOptions[1].
		if(listener.activity.selectedSex==0){
			listener.activity.consumeSexText.setText(listener.activity.sexOptions[0]);
		}else{
			listener.activity.consumeSexText.setText(listener.activity.sexOptions[1]);
		}
	}
}
