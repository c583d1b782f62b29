/*
 * Opens the result input screen for the tapped record. The item at the tapped position is read
 * from the activity's adapter. Its record, order and site ids, date and court name go along as
 * intent extras.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.entity.ResultInfo;

class ResultRecordItemClickListener implements AdapterView.OnItemClickListener {
	final ResultRecordActivity activity;

	ResultRecordItemClickListener(ResultRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
		ResultInfo result = (ResultInfo) activity.adapter.getItem(position);

		Intent intent = new Intent();
		intent.setClass(activity, InputResultsActivity.class);
		// isChange always carries the fixed string OrderAdapter, whatever record was tapped.
		intent.putExtra("isChange", "OrderAdapter");
		intent.putExtra("recordId", result.recordId);
		intent.putExtra("orderId", result.orderId);
		intent.putExtra("siteId", result.siteId);
		intent.putExtra("date", result.dateTime);
		intent.putExtra("name", result.courtName);
		activity.startActivity(intent);
	}
}
