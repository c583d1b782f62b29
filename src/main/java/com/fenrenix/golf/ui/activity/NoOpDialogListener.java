/*
 * Dialog click handler with an empty body, so a press runs no code of its own; the activity field
 * is unused.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;
	NoOpDialogListener(DatingGameSiteBaseInfoActivity activity2) {
		this.activity = activity2;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// do nothing
	}
}
