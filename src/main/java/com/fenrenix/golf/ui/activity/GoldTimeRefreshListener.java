/*
 * Forwards clicks on the attached view to GoldTimeActivity.refresh.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class GoldTimeRefreshListener implements View.OnClickListener {

	final GoldTimeActivity activity;

	GoldTimeRefreshListener(GoldTimeActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		activity.refresh();
	}
};
