/*
 * Lets a rightward fling on a club row in GolfClubListActivity open ConfirmationOrderActivity for
 * that site. The fling is checked against the list's window position and the motion thresholds,
 * then the row under the start point is resolved. Its date and time are saved and its site and
 * commodity ids are passed on. Returning false leaves the gesture unhandled.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.fenrenix.golf.entity.SiteDetail;

class GolfClubFlingListener extends GestureDetector.SimpleOnGestureListener {

	final GolfClubListActivity activity;

	GolfClubFlingListener(GolfClubListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (activity.listView.getVisibility() != View.VISIBLE) {
			return false;
		}
		int[] location = new int[2];
		activity.listView.getLocationInWindow(location);
		int ListViewX = location[0]; // 控件的X轴坐标，相对于窗口左上角
		int ListViewY = location[1]; // 控件的Y轴坐标，相对于窗口左上角
		Log.d(GolfClubListActivity.TAG, "onFling ListView X=" + ListViewX + "--" + "Y="
				+ ListViewY);

		// The start point must be strictly below the list's top Y, and the end point must not be
		// above it.
		if (e1.getY() <= ListViewY || e2.getY() < ListViewY) {
			return false;
		}

		if ((e2.getX() - e1.getX()) < 0) {
			return false;
		}

		// Only left-to-right flings of at least 100 px across with at most 100 px of vertical
		// drift count: dx 150 and dy 40 pass, while dx 80 or dy 120 are rejected.
		if ((e2.getX() - e1.getX()) < 100) {
			return false;
		}

		if (Math.abs(e2.getY() - e1.getY()) > 100) {
			return false;
		}
		// The start point is converted to list coordinates by subtracting the list's top Y, and a
		// point on no row gives a negative index.
		int index = activity.listView.pointToPosition((int) e1.getX(),
				(int) e1.getY() - ListViewY);
		Log.d(GolfClubListActivity.TAG, "onFling e1.getX()" + e1.getX() + "--e2.getX():"
				+ e2.getX() + "    e1.getY():" + e1.getY() + "--e2.getY():"
				+ e2.getY() + "--index:" + index);
		if (index < 0) {
			return false;
		}
		SiteDetail siteDetail = (SiteDetail) activity.listView.getAdapter()
				.getItem(index);
		if (siteDetail == null) {
			return false;
		}
		// The site's date and time are saved before the order screen starts.
		GolfClubListActivity.saveFinalResultDateTime(siteDetail);
		Intent intent = new Intent();
		intent.setClass(activity, ConfirmationOrderActivity.class);
		intent.putExtra("SITE_ID", siteDetail.siteId);
		intent.putExtra("COMMODITY_ID", siteDetail.commodityId);
		activity.startActivity(intent);
		return true;
	}
};
