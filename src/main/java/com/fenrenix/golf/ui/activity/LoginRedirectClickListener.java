/*
 * Opens the login screen; FLAG_ACTIVITY_CLEAR_TOP brings an existing login activity in the task
 * forward and clears activities above it.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class LoginRedirectClickListener implements View.OnClickListener {
	final DetailsGoodsActivity activity;
	LoginRedirectClickListener(DetailsGoodsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}
}
