/*
 * Reacts to the game-list radio group. Checking all games calls saveResultDateTime, checking my
 * games calls formatDateTime, and other ids do nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.RadioGroup;

class DatingGameCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final DatingGameActivity	activity;

	DatingGameCheckedListener(DatingGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (activity.allGameRadioButton.getId() == checkedId) {
			activity.saveResultDateTime();
		} else if (activity.myGameRadioButton.getId() == checkedId) {
			activity.formatDateTime();
		}
	}
}
