/*
 * Delivers activity-list results from GoldTimeLoaderThread to GoldTimeActivity. Code 2002 carries
 * a list of ActivitiesInfo for the adapter, and code 2023 shows a short toast. Other codes are
 * ignored and leave the wait dialog open.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.entity.ActivitiesInfo;

import java.util.List;

class GoldTimeHandler extends Handler {

	final GoldTimeActivity activity;

	GoldTimeHandler(final GoldTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2002:
			activity.dismissWaitDialog();
			List<ActivitiesInfo> activities = (List<ActivitiesInfo>) msg.obj;
			activity.adapter.setItems(activities);
			activity.adapter.notifyDataSetChanged();
			break;
		case 2023:
			activity.dismissWaitDialog();
			// arg1 goes to the int overload of makeText, so it must be a string resource id.
			Toast.makeText(activity, msg.arg1, Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
};
