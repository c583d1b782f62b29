/*
 * Click listener for GoldTimeActivity whose onClick body is empty, so clicks cause no action.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class GoldTimeEmptyClickListener implements View.OnClickListener {

	final GoldTimeActivity activity;

	GoldTimeEmptyClickListener(GoldTimeActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {

	}
};
