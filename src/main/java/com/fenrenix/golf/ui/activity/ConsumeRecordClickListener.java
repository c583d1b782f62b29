/*
 * Click handler that opens ConsumeRecordActivity, using the MemberConsumptionActivity it holds
 * both as the intent's source context and as the launcher.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ConsumeRecordClickListener implements View.OnClickListener {

	final MemberConsumptionActivity activity;
	
	ConsumeRecordClickListener(MemberConsumptionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, ConsumeRecordActivity.class);
		activity.startActivity(intent);
	}

}
