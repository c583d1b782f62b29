/*
 * Opens a screen for a tapped row in GoldTimeActivity. Row 0 opens MemberShipActivity. Other rows
 * open ActivitiesActivity with the item's title, url and type, except an unexpired "sk" item,
 * which opens SeckillActivity instead.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.entity.ActivitiesInfo;

class GoldTimeItemClickListener implements AdapterView.OnItemClickListener {

	final GoldTimeActivity activity;

	GoldTimeItemClickListener(GoldTimeActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		if (position == 0) {
			intent.setClass(activity, MemberShipActivity.class);
		} else {
			// One is subtracted because position 0 is handled above and does not map to an adapter
			// item.
			ActivitiesInfo activitiesInfo = (ActivitiesInfo) activity.adapter
					.getItem(position - 1);
			intent.setClass(activity, ActivitiesActivity.class);
			intent.putExtra("ActivitiesTitle", activitiesInfo.title);
			intent.putExtra("ActivitiesUrl", activitiesInfo.url);
			intent.putExtra("ActivitiesType", activitiesInfo.type);
			// Type "12" items and expired "sk" items keep ActivitiesActivity as the target, and
			// type must not be null or equals throws.
			if (activitiesInfo.type.equals("12")) {
			} else if (activitiesInfo.type.equals("sk")) {
				if (activitiesInfo.expire == 1) {
					// 过期了
				} else {
					intent.setClass(activity, SeckillActivity.class);
				}
			}
		}
		activity.startActivity(intent);

	}
};
