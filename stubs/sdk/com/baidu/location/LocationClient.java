/*
 * Stand-in for the Baidu location SDK's LocationClient. requestLocation() answers, on the main
 * thread, the registered BDLocationListener with the last position Android's LocationManager knows
 * (network or GPS provider, in the option's order), or with a no-fix answer when there is none.
 * Return codes: 0 request sent, 1 client not started, 2 no listener, 3 less than 1000 ms since the
 * previous request.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LocationClient {
	private static final int TYPE_GPS = 61;
	private static final int TYPE_NO_FIX = 62;
	private static final int TYPE_NETWORK = 161;

	private final LocationManager systemManager;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BDLocationListener listener;
	private LocationClientOption option = new LocationClientOption();
	private boolean started;
	private long lastRequestTime;

	public LocationClient(Context context) {
		systemManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void registerLocationListener(BDLocationListener listener) {
		this.listener = listener;
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	public int requestLocation() {
		if (!started) {
			return 1;
		}
		if (listener == null) {
			return 2;
		}
		long now = System.currentTimeMillis();
		if (now - lastRequestTime < 1000) {
			return 3;
		}
		lastRequestTime = now;
		// Coordinates are passed on as Android reports them; the Baidu client would convert them
		// to the option's coordinate type.
		final BDLocation answer = locate();
		final BDLocationListener target = listener;
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Each request gets exactly one answer; start() here begins no periodic updates,
				// and stop() cancels no answer already posted.
				target.onReceiveLocation(answer);
			}
		});
		return 0;
	}

	private BDLocation locate() {
		String[] providers = option.priority == LocationClientOption.NetWorkFirst
				? new String[] { LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER }
				: new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER };
		for (String provider : providers) {
			if (provider.equals(LocationManager.GPS_PROVIDER) && !option.openGps) {
				continue;
			}
			Location fix = systemManager.getLastKnownLocation(provider);
			if (fix != null) {
				int type = provider.equals(LocationManager.GPS_PROVIDER) ? TYPE_GPS : TYPE_NETWORK;
				return new BDLocation(timeText(fix.getTime()), type, fix.getLatitude(), fix.getLongitude());
			}
		}
		return new BDLocation(timeText(System.currentTimeMillis()), TYPE_NO_FIX, 0, 0);
	}

	private static String timeText(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
	}
}
