/*
 * Dialog click listener whose onClick body is empty, so choosing its button runs no code of its
 * own.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class FiltrateEmptyDialogListener implements DialogInterface.OnClickListener {
	
	final DatingGameFiltrateSiteActivity activity;
	
	FiltrateEmptyDialogListener(DatingGameFiltrateSiteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
