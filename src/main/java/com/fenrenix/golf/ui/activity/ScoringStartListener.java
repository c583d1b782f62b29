package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringStartListener implements View.OnClickListener {
	final ScoringActivity activity;

	ScoringStartListener(ScoringActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// All the start logic lives in the activity's onStartClick.
		activity.onStartClick();
	}
}
