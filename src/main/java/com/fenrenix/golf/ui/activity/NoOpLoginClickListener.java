/*
 * Click handler for LoginActivity whose onClick body is an empty statement, so clicks have no
 * effect.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class NoOpLoginClickListener implements View.OnClickListener {

	final LoginActivity activity;
	
	NoOpLoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		;
	}

}
