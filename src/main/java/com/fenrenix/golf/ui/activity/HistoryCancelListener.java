/*
 * Cancel-button handler for the order-history login prompt; its onClick body is empty, so it runs
 * no code.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class HistoryCancelListener implements View.OnClickListener {

	final MemberCenterClickListener owner;
	
	HistoryCancelListener(MemberCenterClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
	}

}
