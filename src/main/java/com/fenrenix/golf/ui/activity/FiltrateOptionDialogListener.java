/*
 * Handles a choice in one filter's option dialog: the bound TextView tells which filter it is, the
 * chosen index goes into the matching activity field, the chosen label is shown, and the dialog is
 * dismissed.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

class FiltrateOptionDialogListener implements DialogInterface.OnClickListener {
	
	final DatingGameFiltrateSiteActivity activity;
	final TextView textView;
	final String[] options;
	
	FiltrateOptionDialogListener(DatingGameFiltrateSiteActivity activity, TextView textView, String[] options) {
		this.activity = activity;
		this.textView = textView;
		this.options = options;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Matching is by comparing the TextView with each of the activity's filter views; a view
		// that matches none only gets its text updated.
		if (textView.equals(activity.requirementText))
            activity.requirementIndex = which;
		if (textView.equals(activity.courtText)) {
			// Option 0 of the court list sets siteName to -1; any other option opens the site
			// chooser with request code 100 so a site can be picked there.
			if (which == 0) {
                activity.siteName = "-1";
            } else {
                Intent intent = new Intent(activity, DatingGameChooseSiteActivity.class);
                intent.putExtra("sitetype", "all");
                activity.startActivityForResult(intent, 100);
            }
		}
		if(textView.equals(activity.costText))
			activity.costIndex = which;
		if (textView.equals(activity.gambleText))
			activity.gambleIndex = which;
		if (textView.equals(activity.carText))
			activity.carIndex = which;
		if (textView.equals(activity.peopleCountText))
			activity.peopleCountIndex = which;
		// The 选择球场 label is never copied, so the court text stays as it was; which must be a valid
		// index into options.
		if (!options[which].equals("选择球场")) {
			textView.setText(options[which]);
		}
		dialog.dismiss();
	}
}
