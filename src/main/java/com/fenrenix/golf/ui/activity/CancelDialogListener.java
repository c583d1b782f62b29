/*
 * Dialog button handler that cancels the dialog; the stored activity is never read.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;
	CancelDialogListener(DatingGameSiteBaseInfoActivity activity2) {
		this.activity = activity2;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// cancel() rather than dismiss(), so any cancel listener set on the dialog also runs.
		dialog.cancel();
	}
}
