/*
 * Handles the messages posted by the result record loader. Message 30002 delivers the logged-in
 * member, and 30001 delivers the record list to show. Every other code, such as the loader's 2024,
 * closes the wait dialog and goes to the activity's shared message handling.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.ResultInfo;
import com.fenrenix.golf.ui.adapter.ResultRecordAdapter;
import com.fenrenix.golf.ui.util.ListViewHeightHelper;

import java.util.List;

class ResultRecordHandler extends Handler {
	final ResultRecordActivity activity;

	ResultRecordHandler(ResultRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 30001:
			activity.dismissWaitDialog();
			@SuppressWarnings("unchecked")
			List<ResultInfo> records = (List<ResultInfo>) message.obj;
			// After the wait dialog is closed, a null list from a failed request or an empty one
			// returns early and leaves the list view as it was.
			if (records == null || records.size() == 0)
				return;
			// The adapter is built only on the first load; later loads refill and refresh the same
			// adapter.
			if (activity.adapter == null) {
				activity.adapter = new ResultRecordAdapter(activity, records);
				activity.recordListView.setAdapter(activity.adapter);
			} else {
				activity.adapter.setRecords(records);
				activity.adapter.notifyDataSetChanged();
			}
			// Resizes the list view to fit its new content after the data changes.
			ListViewHeightHelper lvh = new ListViewHeightHelper();
			lvh.fitHeightToContent(activity.recordListView);
			break;

		case 30002:
			MemberInfo member = (MemberInfo) message.obj;
			// A null member is ignored and onMemberSelected is not called.
			if (member != null)
				activity.onMemberSelected(member);
			break;

		default:
			activity.dismissWaitDialog();
			activity.handleCommonMessage(activity, message);
			break;
		}
	}
}
