/*
 * Copies the new checked state onto the activity's agreement check box. When that box is the one
 * being listened to, setting the same value again changes nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class RegisterAgreeCheckListener implements OnCheckedChangeListener{

	final RegisteredActivity activity;
	
	RegisterAgreeCheckListener(RegisteredActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.agreeCheckBox.setChecked(true);
		}
		else {
			activity.agreeCheckBox.setChecked(false);
		}
	}
	
 }
