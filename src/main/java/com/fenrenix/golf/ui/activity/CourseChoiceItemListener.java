/*
 * Item handler for the course-choice dialog: the tapped index picks from the same names array the
 * dialog shows, and that name is written into the activity's site title.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class CourseChoiceItemListener implements DialogInterface.OnClickListener {

	final CourseChooserClickListener owner;
	final String[] names;
	
	CourseChoiceItemListener(CourseChooserClickListener owner, String[] names) {
		this.owner = owner;
		this.names = names;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.siteTitleText.setText(names[which]);    
	}

}
