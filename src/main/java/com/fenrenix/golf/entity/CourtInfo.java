/*
 * Course location held as latitude and longitude strings. getBMapGeoPoint turns them into a Baidu
 * GeoPoint in millionths of a degree, so "31.5" becomes 31500000.
 */
package com.fenrenix.golf.entity;

import com.baidu.mapapi.GeoPoint;
import com.fenrenix.golf.util.DisplayUtil;

public class CourtInfo {

	public long id;
	public String courtName;
	public String mLat;
	public String mLon;
	
	public GeoPoint getBMapGeoPoint() {
		double iLatitude = DisplayUtil.parseDouble(mLat, 0) * 1E6;
		double iLongitude = DisplayUtil.parseDouble(mLon, 0) * 1E6;
		return new GeoPoint(DisplayUtil.toInt(iLatitude), DisplayUtil.toInt(iLongitude));
	}
}
