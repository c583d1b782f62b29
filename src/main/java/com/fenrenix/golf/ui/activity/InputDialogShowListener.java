/*
 * Wires the input dialog's positive button once the dialog is shown, replacing its click handling
 * with InputDialogSubmitListener, which reads the dialog, input and target id from this object.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

class InputDialogShowListener implements DialogInterface.OnShowListener {
	final DatingGameSiteBaseInfoActivity activity;
	final AlertDialog dialog;
	final EditText input;
	final String targetId;
	
	InputDialogShowListener(DatingGameSiteBaseInfoActivity activity2,
			AlertDialog dialog, EditText input, String targetId) {
		this.activity = activity2;
		this.dialog = dialog;
		this.input = input;
		this.targetId = targetId;
	}

	@Override
	public void onShow(DialogInterface dialog) {
		// getButton only returns buttons once the dialog is shown, hence onShow; the null check
		// covers dialogs without a positive button.
		Button b = this.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
		if(b != null){
			b.setOnClickListener(new InputDialogSubmitListener(this));
		}		
	}
}
