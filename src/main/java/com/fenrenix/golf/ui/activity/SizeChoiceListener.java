/*
 * Writes the tapped size into the activity's sizeView; which indexes the same array the dialog was
 * built from, so tapping the second of S,M,L sets M.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class SizeChoiceListener implements DialogInterface.OnClickListener {
	final SizeSelectClickListener parent;
	final String[] sizes;

	SizeChoiceListener(SizeSelectClickListener activty, String[] sizes) {
		this.parent = activty;
		this.sizes = sizes;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.sizeView.setText(sizes[which]);
	}
}
