/*
 * Click handler that ends the whole process via System.exit(0) instead of finishing only the
 * LoginActivity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ExitClickListener implements android.view.View.OnClickListener {

	final LoginActivity activity;
	
	ExitClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		System.exit(0);
	}

}
