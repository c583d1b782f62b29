/*
 * Click listener that opens the site selection screen with the activity's site names and starts it
 * for a result under request code 1.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScoringSiteSelectListener implements View.OnClickListener {
	final ScoringActivity activity;

	ScoringSiteSelectListener(ScoringActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ScoringSiteSelect.class);// 选择球场页面
		intent.putStringArrayListExtra("siteNames", activity.siteNames);
		activity.startActivityForResult(intent, 1);// 返回值
	}
}
