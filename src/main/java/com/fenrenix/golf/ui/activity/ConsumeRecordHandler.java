/*
 * Applies results from the consume-record load thread on the UI thread. Code 2 carries member info
 * to display, and code 1 carries the record list. Every other code closes the wait dialog and then
 * goes to the activity's shared message handling.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.MemberInfo;

import java.util.List;

class ConsumeRecordHandler extends Handler {
	final ConsumeRecordActivity	activity;

	ConsumeRecordHandler(ConsumeRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				activity.dismissWaitDialog();

				List records = (List) msg.obj;
				// A null or empty list reuses the more bar as a notice, so the button shows text
				// saying there are no records instead of offering paging.
				if (null == records || records.size() == 0) {
					activity.moreLayout.setVisibility(View.VISIBLE);
					activity.moreButton.setText("暂无消费记录");
				} else {
					// Only the first five records are shown at first. For example, with 12
					// records, 5 are loaded and the more bar is shown so the rest can be paged in.
					if (records.size() > 5) {
						activity.loadRecords(records, 5);
						activity.moreLayout.setVisibility(View.VISIBLE);
						activity.moreButton.setText(activity.getResources().getString(R.string.consumeActivityMoreStr));
					} else {
						activity.moreLayout.setVisibility(View.GONE);
						activity.loadRecords(records, records.size());
					}
				}
				break;
			case 2:
				// Member info arrives before the record list and does not close the wait dialog,
				// because the list load is still running.
				MemberInfo memberInfo = (MemberInfo) msg.obj;
				if (null != memberInfo) {
					activity.showMemberInfo(memberInfo);
				}
				break;
			default:
				activity.dismissWaitDialog();
				activity.handleCommonMessage(activity, msg);
				break;
		}
	}
}
