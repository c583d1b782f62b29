/*
 * Stand-in for the Baidu map SDK's BMapManager: initialised with the app's key, it hands out the
 * map location manager; start/stop/destroy have nothing to run since no map engine is rebuilt.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	private final MKLocationManager locationManager;

	public BMapManager(Context context) {
		locationManager = new MKLocationManager(context);
	}

	/**
	 * The key is never checked and the listener is never called, unlike Baidu's.
	 */
	public boolean init(String key, MKGeneralListener listener) {
		return true;
	}

	public MKLocationManager getLocationManager() {
		return locationManager;
	}

	public void start() {
	}

	public void stop() {
	}

	public void destroy() {
	}
}
