/*
 * Cancel button of the future-date dialog. It rewrites the date text from the stored year3, month3
 * and day3, so the picked later date is dropped.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class ScoringDateCancelListener implements DialogInterface.OnClickListener {
	final ScoringDateCallback owner;

	ScoringDateCancelListener(ScoringDateCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.dateText.setText(owner.activity.year3 + "年" + (owner.activity.month3 + 1) + "月" + owner.activity.day3 + "日");
	}
}
