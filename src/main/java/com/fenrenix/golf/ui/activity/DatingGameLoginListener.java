/*
 * Sends the user to the login screen with FLAG_ACTIVITY_CLEAR_TOP, which removes activities above
 * an existing login instance. It then finishes the dating-game screen so that back does not return
 * to it.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class DatingGameLoginListener implements View.OnClickListener {
	final DatingGameActivity	activity;

	DatingGameLoginListener(DatingGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
