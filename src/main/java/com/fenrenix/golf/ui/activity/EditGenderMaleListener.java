/*
 * Click listener that records the male choice by setting the edit activity's genderValue to "1".
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class EditGenderMaleListener implements View.OnClickListener {
	
	final DatingGameEditPerInfoActivity activity;
	
	EditGenderMaleListener(DatingGameEditPerInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.genderValue = "1";
	}
}
