/*
 * Click listener that records the female choice by setting the edit activity's genderValue to "0".
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class EditGenderFemaleListener implements View.OnClickListener {
	
	final DatingGameEditPerInfoActivity activity;
	
	EditGenderFemaleListener(DatingGameEditPerInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.genderValue = "0";
	}
}
