/*
 * Finishes GameScoreActivity when the attached view is clicked, closing the screen.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class GameScoreBackListener implements View.OnClickListener {

	final GameScoreActivity activity;

	GameScoreBackListener(GameScoreActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
};
