/*
 * Click handler with an empty body; it takes the tap without effect and never reads the activity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;
	NoOpClickListener(DatingGameSiteBaseInfoActivity activity2) {
		this.activity = activity2;
	}
	@Override
	public void onClick(View v) {
		// do nothing
	}
}
