/*
 * Click handler that closes the MemberConsumptionActivity it was built with by calling finish on
 * it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ConsumptionFinishListener implements View.OnClickListener {

	final MemberConsumptionActivity activity;
	
	ConsumptionFinishListener(MemberConsumptionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
