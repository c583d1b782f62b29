/*
 * Ends the whole process with System.exit(0) when the attached view is clicked, not only the
 * activity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class GoldTimeExitListener implements View.OnClickListener {

	final GoldTimeActivity activity;

	GoldTimeExitListener(GoldTimeActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		System.exit(0);
	}
};
