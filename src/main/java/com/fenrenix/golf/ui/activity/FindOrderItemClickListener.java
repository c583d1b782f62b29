/*
 * Turns a tapped row of FindOrderActivity into a result for the screen that started it, then
 * finishes the activity. An OrderInfo row supplies site name, site id, order number and activity
 * date, while a SiteDetail row supplies only name and site id.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.entity.ContentEntity;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.entity.SiteDetail;

class FindOrderItemClickListener implements AdapterView.OnItemClickListener {
	final FindOrderActivity activity;

	FindOrderItemClickListener(FindOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		final ContentEntity entity = (ContentEntity) activity.adapter.getItem(position);
		if (entity != null) {
			// These defaults, empty strings and -1 for dateTime, remain for fields the row's type
			// does not supply, and for any other ContentEntity type.
			String siteName = "";
			String siteId = "";
			String orderId = "";
			long dateTime = -1;
			if (entity instanceof OrderInfo) {
				final OrderInfo orderInfo = (OrderInfo) entity;
				siteName = orderInfo.courtShortName;
				siteId = orderInfo.siteId;
				orderId = orderInfo.orderNum;
				dateTime = orderInfo.actDate;
			} else if (entity instanceof SiteDetail) {
				final SiteDetail siteDetail = (SiteDetail) entity;
				siteName = siteDetail.shortName;
				siteId = siteDetail.siteId;
			}

			Intent intent = new Intent();
			Bundle data = new Bundle();
			data.putString("NAME", siteName);
			data.putString("siteId", siteId);
			data.putString("orderId", orderId);
			data.putLong("dateTime", dateTime);
			intent.putExtras(data);
			// The result is RESULT_OK with the extras NAME, siteId, orderId and dateTime.
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
};
