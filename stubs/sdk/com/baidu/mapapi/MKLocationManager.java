/*
 * Stand-in for the Baidu map SDK's MKLocationManager: passes on the fixes Android's LocationManager
 * reports (GPS and network providers) to the registered LocationListener — the last known fix
 * first, if there is one, then every new one until removeUpdates. Answers on the main thread.
 */
package com.baidu.mapapi;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class MKLocationManager {
	private static final String[] PROVIDERS = { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER };

	private final LocationManager systemManager;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationListener listener;
	private final android.location.LocationListener relay = new android.location.LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			if (listener != null) {
				listener.onLocationChanged(location);
			}
		}
	};

	MKLocationManager(Context context) {
		systemManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * Ignored here, as is setNotifyInternal: fixes always come from both Android providers with no
	 * minimum time or distance, while the Baidu SDK applies the chosen provider and interval.
	 */
	public void enableProvider(int provider) {
	}

	public void setNotifyInternal(int maxSeconds, int minSeconds) {
	}

	public void requestLocationUpdates(LocationListener listener) {
		this.listener = listener;
		for (String provider : PROVIDERS) {
			final Location last = systemManager.getLastKnownLocation(provider);
			if (last != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						relay.onLocationChanged(last);
					}
				});
				break;
			}
		}
		for (String provider : PROVIDERS) {
			systemManager.requestLocationUpdates(provider, 0, 0, relay, Looper.getMainLooper());
		}
	}

	public void removeUpdates(LocationListener listener) {
		this.listener = null;
		systemManager.removeUpdates(relay);
	}
}
