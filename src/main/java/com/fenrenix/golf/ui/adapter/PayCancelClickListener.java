/*
 * Cancel listener for the pay confirm dialog; its click handler does nothing at all.
 */
package com.fenrenix.golf.ui.adapter;

import android.view.View;

class PayCancelClickListener implements View.OnClickListener {

	final OrderClickListener parent;
	
	PayCancelClickListener(final OrderClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		
	}

}
