/*
 * Cancel listener for the unsubscribe confirm dialog; its click handler does nothing at all.
 */
package com.fenrenix.golf.ui.adapter;

import android.view.View;

class UnsubscribeCancelClickListener implements View.OnClickListener {

	final OrderClickListener parent;
	
	UnsubscribeCancelClickListener(final OrderClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		
	}

}
