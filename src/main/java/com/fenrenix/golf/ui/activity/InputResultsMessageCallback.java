/*
 * Handler callback for InputResultsActivity whose switch has no cases, so it handles no message
 * codes.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

class InputResultsMessageCallback implements Handler.Callback {
	
	final InputResultsActivity activity;

	InputResultsMessageCallback(InputResultsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		}
		
		// Returning false lets the Handler's own handleMessage process every message.
		return false;
	}

}
