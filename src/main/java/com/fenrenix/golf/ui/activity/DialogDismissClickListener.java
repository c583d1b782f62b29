/*
 * Click listener that first dismisses the dialog held by its binder and then passes the same click
 * on to the binder's first listener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
	final ClickListenerBinder dialogHolder;

	DialogDismissClickListener(ClickListenerBinder dialogHolder) {
		this.dialogHolder = dialogHolder;
	}

	@Override
	public void onClick(View v) {
		dialogHolder.holder.dismiss();
		dialogHolder.firstListener.onClick(v);
	}
}
