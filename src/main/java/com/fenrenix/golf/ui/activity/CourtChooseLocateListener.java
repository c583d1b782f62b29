/*
 * On click, starts location updates with a new listener and shows a GPS wait dialog, but only when
 * the activity already holds a court location to navigate to.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.aldevel.golf.R;

class CourtChooseLocateListener implements View.OnClickListener {
	final CourtChooseMapActivity	activity;

	CourtChooseLocateListener(CourtChooseMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.location != null) {
			// The listener is stored on the activity so that CourtLocationListener can remove
			// these same updates once a fix arrives.
			activity.locationListener = new CourtLocationListener(activity);
			activity.locationManager.requestLocationUpdates(activity.locationListener);
			activity.showWaitDialog(R.string.common_gps_init, null);
		}
	}
}
