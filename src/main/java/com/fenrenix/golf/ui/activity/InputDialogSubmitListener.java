/*
 * Submits the trimmed input as a join request for the target game, then dismisses the dialog in
 * every case, even when the text is null.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.aldevel.golf.R;

class InputDialogSubmitListener implements View.OnClickListener
{
	
	final InputDialogShowListener owner;
	
	InputDialogSubmitListener(InputDialogShowListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if(this.owner.input.getText() != null){
			// Text that trims to empty is still submitted.
			String content = this.owner.input.getText().toString().trim();
			SubmitInputThread networkThread = new SubmitInputThread(this.owner.activity, 
					this.owner.targetId, content);
			this.owner.activity.showWaitDialog(R.string.common_waiting_please, 
					networkThread);
			networkThread.start();
		}
		this.owner.dialog.dismiss();
	}
	
}
