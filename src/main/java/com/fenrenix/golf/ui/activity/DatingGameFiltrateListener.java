/*
 * Opens the site filter screen for a result with request code 1, which the dating-game activity
 * can match when the filter returns.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class DatingGameFiltrateListener implements View.OnClickListener {
	final DatingGameActivity	activity;

	DatingGameFiltrateListener(DatingGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, DatingGameFiltrateSiteActivity.class);
		activity.startActivityForResult(intent, 1);
	}
}
