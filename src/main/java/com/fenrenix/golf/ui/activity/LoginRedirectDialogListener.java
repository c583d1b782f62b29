/*
 * Confirm handler for the home-information login prompt; it opens LoginActivity with CLEAR_TOP,
 * which closes the screens above an existing login instance in the task.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class LoginRedirectDialogListener implements View.OnClickListener {

	final MemberCenterClickListener owner;
	
	LoginRedirectDialogListener(MemberCenterClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.activity, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		owner.activity.startActivity(intent);
	}

}
