package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringStartListener implements View.OnClickListener {
	final ScoringActivity activity;

	ScoringStartListener(ScoringActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the date picker; the picked date comes back to ScoringDateCallback.
		activity.requestRefresh();
	}
}
