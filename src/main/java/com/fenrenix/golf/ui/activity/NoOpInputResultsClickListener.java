/*
 * Click handler for InputResultsActivity whose onClick body is an empty statement, so clicks have
 * no effect.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class NoOpInputResultsClickListener implements View.OnClickListener {

	final InputResultsActivity activity;
	
	NoOpInputResultsClickListener(InputResultsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		;
	}

}
