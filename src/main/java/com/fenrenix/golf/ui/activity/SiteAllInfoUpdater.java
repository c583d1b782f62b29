/*
 * Background thread that runs the site-all protocol request once and logs its start and finish
 * times in milliseconds under the reserve court activity's tag. It posts no result back to the
 * activity.
 */
package com.fenrenix.golf.ui.activity;

import android.util.Log;

import com.fenrenix.golf.api.SiteAllProtocol;

class SiteAllInfoUpdater extends Thread {
	final ReserveCourtActivity activity;

	SiteAllInfoUpdater(ReserveCourtActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Log.d(ReserveCourtActivity.TAG, "----SiteAll Info Updater  Start Time:" + System.currentTimeMillis());
		SiteAllProtocol siteAll = new SiteAllProtocol();
		siteAll.execute();
		Log.d(ReserveCourtActivity.TAG, "----SiteAll Info Updater Finish Time:" + System.currentTimeMillis());
	}
}
