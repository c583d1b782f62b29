/*
 * Click listener that finishes the scoring card activity to go back.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringCardCloseListener implements View.OnClickListener {
	final ScoringCardActivity activity;

	ScoringCardCloseListener(ScoringCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();// 返回
	}
}
