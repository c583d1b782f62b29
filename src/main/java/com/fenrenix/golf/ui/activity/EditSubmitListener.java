/*
 * Click listener that forwards each click to pendingHandler as a new Message, setting what to 0
 * when the clicked view is birthdayButton.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;
import android.view.View;
import android.widget.Button;

class EditSubmitListener implements View.OnClickListener {
	
	final DatingGameEditPerInfoActivity activity;
	
	EditSubmitListener(DatingGameEditPerInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Message msg = new Message();
        // The cast needs v to be a Button; any other view type throws ClassCastException.
        if (activity.birthdayButton.equals((Button) v))
            msg.what = 0;
        activity.pendingHandler.sendMessage(msg);
	}
}
