/*
 * Finishes GameScoreUserActivity when the attached view is clicked, closing the screen.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class GameScoreUserBackListener implements View.OnClickListener {

	final GameScoreUserActivity activity;

	GameScoreUserBackListener(GameScoreUserActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
};
