/*
 * Handles the first location fix after a locate request. It closes the wait dialog, stops updates,
 * and opens an app chooser for a map directions URI from the current position to the chosen court.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;

import com.baidu.mapapi.LocationListener;
import com.fenrenix.golf.util.DisplayUtil;

class CourtLocationListener implements LocationListener {
	final CourtChooseMapActivity	activity;

	CourtLocationListener(CourtChooseMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLocationChanged(Location location) {
		if (location != null) {
			activity.dismissWaitDialog();
			// Removing updates at once makes this a one-shot listener, so one click opens one
			// chooser.
			activity.locationManager.removeUpdates(activity.locationListener);
			if (activity.location != null) {
				BaseMapActivity.latitude = location.getLongitude();
				BaseMapActivity.longitude = location.getLatitude();
				// The court point is stored in microdegrees and rounded to six decimals; for
				// example, 39904200 / 1E6 gives 39.9042.
				double courtLatitude = DisplayUtil.round(activity.location.getLatitudeE6() / 1E6, 6);
				double courtLongitude = DisplayUtil.round(activity.location.getLongitudeE6() / 1E6, 6);
				Uri uri = Uri.parse("http://ditu.google.cn/maps?f=d&source=s_d&saddr=" + BaseMapActivity.longitude
						+ "," + BaseMapActivity.latitude + "&daddr=" + courtLatitude + "," + courtLongitude + "&hl=zh");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				// The chooser lets the user pick which installed app handles the view intent.
				activity.startActivity(Intent.createChooser(intent, "请选择导航应用"));
			}
		}
	}

}
