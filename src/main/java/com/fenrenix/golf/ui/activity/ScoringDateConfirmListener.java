/*
 * Confirm button of the future-date dialog. It stores the picked date on the activity and shows it
 * in the date text.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class ScoringDateConfirmListener implements DialogInterface.OnClickListener {
	final ScoringDateCallback owner;
	final int year;
	/**
	 * month holds the one-based picked month. It is stored minus one because month3 is zero-based,
	 * so a picked month of 5 is stored as 4.
	 */
	final int month;
	final int day;

	ScoringDateConfirmListener(ScoringDateCallback owner, int year, int month, int day) {
		this.owner = owner;
		this.year = year;
		this.month = month;
		this.day = day;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.year3 = year;
		owner.activity.month3 = month - 1;
		owner.activity.day3 = day;
		owner.activity.dateText.setText(owner.activity.year3 + "年" + (owner.activity.month3 + 1) + "月" + owner.activity.day3 + "日");
	}
}
