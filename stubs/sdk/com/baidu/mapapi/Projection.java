/*
 * Stand-in for the Baidu map SDK's Projection: turns map positions into view pixels and back for
 * the MapView's current centre and zoom (a plain linear projection; 256 px span 360 degrees at
 * zoom 0, doubling per level).
 */
package com.baidu.mapapi;

import android.graphics.Point;

public class Projection {
	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	/** 每个微度对应的像素数 */
	private double pixelsPerE6() {
		return 256.0 * (1 << mapView.zoom) / 360e6;
	}

	public Point toPixels(GeoPoint point, Point out) {
		if (out == null) {
			out = new Point();
		}
		double scale = pixelsPerE6();
		out.x = (int) Math.round(mapView.getWidth() / 2.0 + (point.getLongitudeE6() - mapView.center.getLongitudeE6()) * scale);
		out.y = (int) Math.round(mapView.getHeight() / 2.0 - (point.getLatitudeE6() - mapView.center.getLatitudeE6()) * scale);
		return out;
	}

	/**
	 * Package-private here, while the SDK's Projection offers fromPixels publicly, so app code
	 * can't call it.
	 */
	GeoPoint fromPixels(int x, int y) {
		double scale = pixelsPerE6();
		int lat = (int) Math.round(mapView.center.getLatitudeE6() - (y - mapView.getHeight() / 2.0) / scale);
		int lon = (int) Math.round(mapView.center.getLongitudeE6() + (x - mapView.getWidth() / 2.0) / scale);
		return new GeoPoint(lat, lon);
	}
}
