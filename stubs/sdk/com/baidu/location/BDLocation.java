/*
 * Stand-in for the Baidu location SDK's BDLocation: one answer of LocationClient — time text, result
 * type (61 GPS fix, 161 network fix, 62 no fix) and position in degrees (0 when there is no fix).
 */
package com.baidu.location;

/**
 * Only time, type and position are kept; Baidu's class also carries radius, address and more.
 */
public class BDLocation {
	private final String time;
	private final int locType;
	private final double latitude;
	private final double longitude;

	BDLocation(String time, int locType, double latitude, double longitude) {
		this.time = time;
		this.locType = locType;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public String getTime() {
		return time;
	}

	public int getLocType() {
		return locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
