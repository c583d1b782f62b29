/*
 * Click handler that closes the MemberCenterActivity it was built with by calling finish on it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class MemberCenterFinishListener implements View.OnClickListener {

	final MemberCenterActivity activity;
	
	MemberCenterFinishListener(MemberCenterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
