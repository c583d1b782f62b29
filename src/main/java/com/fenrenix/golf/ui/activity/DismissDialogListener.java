/*
 * Dialog button handler that only dismisses the dialog; unlike cancel(), dismiss() does not run
 * the dialog's cancel listener. The activity field is unused.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;
	DismissDialogListener(DatingGameSiteBaseInfoActivity activity2) {
		this.activity = activity2;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
