/*
 * Passes the tapped row's SiteDetail, read from the list view's adapter at that position, to
 * GolfClubListActivity.openSiteDetail.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.entity.SiteDetail;

class GolfClubItemClickListener implements AdapterView.OnItemClickListener {

	final GolfClubListActivity activity;

	GolfClubItemClickListener(GolfClubListActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		SiteDetail siteDetail = (SiteDetail) activity.listView.getAdapter()
				.getItem(position);
		activity.openSiteDetail(siteDetail);
	}
};
