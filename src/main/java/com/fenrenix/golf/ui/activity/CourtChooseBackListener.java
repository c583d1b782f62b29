/*
 * Click listener for the back button on the court-choosing map; it finishes that activity and
 * returns to the previous screen.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CourtChooseBackListener implements View.OnClickListener {
	final CourtChooseMapActivity	activity;

	CourtChooseBackListener(CourtChooseMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
