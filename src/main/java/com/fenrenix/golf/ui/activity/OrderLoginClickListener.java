/*
 * Login listener: opens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP, which removes activities above
 * an existing LoginActivity in the task, then finishes this screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class OrderLoginClickListener implements View.OnClickListener {
	final OrderActivity activity;
	
	OrderLoginClickListener(OrderActivity activity) {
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
