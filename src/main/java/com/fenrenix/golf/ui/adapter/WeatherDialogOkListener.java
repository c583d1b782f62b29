/*
 * OK listener for the no-forecast notice; it does nothing itself, since AlertDialog dismisses
 * itself after a button click.
 */
package com.fenrenix.golf.ui.adapter;

import android.content.DialogInterface;

class WeatherDialogOkListener implements DialogInterface.OnClickListener {

	final OrderClickListener parent;
	
	WeatherDialogOkListener(final OrderClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}

}
