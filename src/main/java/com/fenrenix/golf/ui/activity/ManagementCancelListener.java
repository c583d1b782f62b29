/*
 * Cancel-button handler for the consumption-management login prompt; its onClick body is empty, so
 * it runs no code.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ManagementCancelListener implements View.OnClickListener {

	final MemberCenterClickListener owner;
	
	ManagementCancelListener(MemberCenterClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
	}

}
