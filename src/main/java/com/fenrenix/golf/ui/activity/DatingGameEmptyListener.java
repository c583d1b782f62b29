/*
 * Click listener for the dating-game screen whose onClick takes no action.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class DatingGameEmptyListener implements View.OnClickListener {
	final DatingGameActivity	activity;

	DatingGameEmptyListener(DatingGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

	}
}
