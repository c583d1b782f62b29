/*
 * Index-change callback for PersonalInformationActivity that acts on a single sentinel value by
 * committing pending edits through the activity.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.ui.util.IndexChangeListener;

class PersonalInformationDialogListener implements IndexChangeListener {
	final PersonalInformationActivity activity;
	
	PersonalInformationDialogListener(PersonalInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIndexChanged(int which) {
		switch (which) {
		// Only index -2 commits pending edits. Every other value is ignored.
		case -2:
			activity.commitEdits();
			break;
		}
	}
}
