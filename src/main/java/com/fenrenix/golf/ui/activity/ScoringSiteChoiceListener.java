/*
 * Single-choice listener for the tee dialog: each tap puts the chosen item's text into the
 * activity's type text, and the dialog stays open until its button is pressed.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class ScoringSiteChoiceListener implements DialogInterface.OnClickListener {
	final ScoringSiteDialogListener owner;
	final String[] items;

	ScoringSiteChoiceListener(ScoringSiteDialogListener owner, String[] items) {
		this.owner = owner;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.typeText.setText(items[which]);
	}
}
