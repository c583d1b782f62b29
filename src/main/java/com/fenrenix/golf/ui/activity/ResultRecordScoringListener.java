/*
 * Click listener that starts the scoring screen on top of the result record activity, which is not
 * finished and so stays on the back stack.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ResultRecordScoringListener implements View.OnClickListener {
	final ResultRecordActivity activity;

	ResultRecordScoringListener(ResultRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ScoringActivity.class);
		activity.startActivity(intent);
	}
}
