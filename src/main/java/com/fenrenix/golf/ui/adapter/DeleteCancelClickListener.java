/*
 * Cancel listener for the delete-order confirm dialog; its click handler does nothing at all.
 */
package com.fenrenix.golf.ui.adapter;

import android.view.View;

class DeleteCancelClickListener implements View.OnClickListener {

	final OrderClickListener parent;
	
	DeleteCancelClickListener(final OrderClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {

	}

}
