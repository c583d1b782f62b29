/*
 * Dialog button handler that sets the initialized flag to false on the BaseActivity held by its
 * DatePickerListener owner.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class DismissFlagListener implements DialogInterface.OnClickListener {

	final DatePickerListener owner;
	
	DismissFlagListener(DatePickerListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		BaseActivity activity = (BaseActivity) owner.activity;
		activity.initialized = false;
	}

}
