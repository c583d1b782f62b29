/*
 * Closes the second registration screen on click. The clicked view is ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

class NextCloseClickListener implements OnClickListener{
		
	final RegisteredToNextActivity activity;
	
	NextCloseClickListener(RegisteredToNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}	
	
}
