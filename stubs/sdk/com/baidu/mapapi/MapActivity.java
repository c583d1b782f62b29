/*
 * Stand-in for the Baidu map SDK's MapActivity: the Activity that hosts MapViews. initMapActivity
 * binds the started BMapManager to the screen; nothing else needs binding here, so it succeeds.
 */
package com.baidu.mapapi;

import android.app.Activity;

public abstract class MapActivity extends Activity {

	public boolean initMapActivity(BMapManager mapManager) {
		return true;
	}

	protected abstract boolean isRouteDisplayed();
}
