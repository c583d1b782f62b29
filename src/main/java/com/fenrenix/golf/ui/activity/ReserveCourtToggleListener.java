/*
 * Click listener that flips the activity's left view: it opens the view when its isOpen flag is
 * false and closes it otherwise.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ReserveCourtToggleListener implements View.OnClickListener {
	final ReserveCourtActivity activity;

	ReserveCourtToggleListener(ReserveCourtActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.leftView.isOpen) {
			activity.leftView.open();
		} else {
			activity.leftView.close();
		}
	}
}
