/*
 * Closes the first registration screen on click. The clicked view is not inspected, so every view
 * bound to this listener does the same.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

class RegisterCloseClickListener implements OnClickListener{
		
	final RegisteredActivity activity;
	
	RegisterCloseClickListener(RegisteredActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}	
	
}
