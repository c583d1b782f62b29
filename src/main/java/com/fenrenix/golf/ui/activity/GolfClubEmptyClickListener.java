/*
 * Click listener for GolfClubListActivity whose onClick body is empty, so clicks cause no action.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class GolfClubEmptyClickListener implements View.OnClickListener {

	final GolfClubListActivity activity;

	GolfClubEmptyClickListener(GolfClubListActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
	}
};
