package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringCloseListener implements View.OnClickListener {
	final ScoringActivity activity;

	ScoringCloseListener(ScoringActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Finishes only this screen. Back returns to the screen that started it.
		activity.finish();
	}
}
