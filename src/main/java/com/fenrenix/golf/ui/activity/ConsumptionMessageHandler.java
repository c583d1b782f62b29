/*
 * Routes background results for MemberConsumptionActivity by message code on the main thread, and
 * sends unknown codes to the activity's common handling.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.entity.MemberInfo;

import java.util.List;

class ConsumptionMessageHandler extends Handler {

	final MemberConsumptionActivity activity;
	
	ConsumptionMessageHandler(MemberConsumptionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// member info loaded
		case 20001:
			MemberInfo memberInfo = (MemberInfo) msg.obj;
			// Null info is skipped, and this case leaves the wait dialog open.
			if (memberInfo != null) {
				activity.showMemberInfo(memberInfo);
			}
			break;
		// consume records loaded
		case 20002: {
				activity.dismissWaitDialog();
				// May be null; it is passed on unchecked.
				List consumes = (List) msg.obj;
				activity.showConsumeRecords(consumes);
			}
			break;
		default: {
			activity.dismissWaitDialog();
			activity.handleCommonMessage(activity, msg);
		} break;
		}
	}

}
