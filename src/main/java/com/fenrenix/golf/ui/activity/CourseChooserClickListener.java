/*
 * Shows a single-choice dialog of the activity's site names; tapping an item sets the site title
 * at once.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.view.View;

class CourseChooserClickListener implements View.OnClickListener {

	final InputResultsActivity activity;
	
	CourseChooserClickListener(InputResultsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Shared with the item listener so each dialog index maps to the name it displays.
		String[] siteNameArray = (String[]) activity.siteNames.toArray(new String[0]);
		
		new AlertDialog.Builder(activity).setTitle("请选择您的开球场") //设置对话框标题  
	        .setIcon(android.R.drawable.ic_dialog_info)  
	        .setSingleChoiceItems(siteNameArray, 0, new CourseChoiceItemListener(this, siteNameArray)).setNegativeButton("确定", null).show();
	}
	
}
