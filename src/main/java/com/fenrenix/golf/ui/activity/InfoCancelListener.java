/*
 * Cancel-button handler for the change-password login prompt; its onClick body is empty, so it
 * runs no code.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class InfoCancelListener implements View.OnClickListener {

	final MemberCenterClickListener owner;
	
	InfoCancelListener(MemberCenterClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
	}

}
