/*
 * Cancel-button handler for the home-information login prompt; its onClick body is empty, so it
 * runs no code.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {

	final MemberCenterClickListener owner;
	
	DialogCancelListener(MemberCenterClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
	}

}
