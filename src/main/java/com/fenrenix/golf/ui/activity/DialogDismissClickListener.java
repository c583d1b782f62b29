package com.fenrenix.golf.ui.activity;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
	final ActivitiesHolder dialogHolder;

	DialogDismissClickListener(ActivitiesHolder dialogHolder) {
		this.dialogHolder = dialogHolder;
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before the wrapped listener runs, so that listener sees it
		// already closed.
		dialogHolder.dialog.dismiss();
		dialogHolder.clickListener.onClick(v);
	}
}
