/*
 * Background thread that fetches nearby scoring sites and hands the result to the
 * InputResultsActivity handler.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.NearbyScoringRequest;

class CourseLoadThread extends Thread {

	final InputResultsActivity activity;
	
	CourseLoadThread(InputResultsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// 1001: site list loaded
		Message msg = activity.handler.obtainMessage(1001);
		
		NearbyScoringRequest req = new NearbyScoringRequest();
		req.execute();
		// On failure obj stays null, but the message is still sent.
		if (req.isSuccess()) {
			msg.obj = req.getBundleSite();
		}
		
		activity.handler.sendMessage(msg);
	}

}
