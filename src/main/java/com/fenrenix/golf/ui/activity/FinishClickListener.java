/*
 * Click handler that closes the InputResultsActivity it was built with by calling finish on it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final InputResultsActivity activity;
	
	FinishClickListener(InputResultsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
