/*
 * Click listener that opens the screen for creating a dating game, leaving the game list screen on
 * the back stack.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class DatingGameCreateListener implements View.OnClickListener {
	final DatingGameActivity	activity;

	DatingGameCreateListener(DatingGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, DatingGameCreateActivity.class);
		activity.startActivity(intent);
	}
}
