/*
 * Click listener that finishes the personal info activity, returning to the previous screen.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class PerInfoBackListener implements View.OnClickListener {
	
	final DatingGamePerInfoActivity activity;
	
	PerInfoBackListener(DatingGamePerInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
