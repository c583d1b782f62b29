/*
 * Map overlay that shows a single court marker and draws two lines of text over the marker image.
 * The constructor wraps one point in an OverlayItem and calls populate, after which the base class
 * reads items through size and createItem. Draw then places the text at offsets scaled from a
 * reference marker size. Taps on the item are consumed and take no action.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;
import com.baidu.mapapi.Projection;
import com.fenrenix.golf.util.DensityUtil;
import com.fenrenix.golf.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

class CourtOverlay extends ItemizedOverlay {
	final CourtChooseMapActivity	activity;
	/**
	 * Backing list for createItem and size; it holds only the one item added in the constructor.
	 */
	private List					items	= new ArrayList();
	private Drawable				marker;
	/**
	 * Set to true in the constructor; draw adds the text only while this is true.
	 */
	boolean							visible	= false;

	public CourtOverlay(CourtChooseMapActivity activity, Drawable defaultMarker, GeoPoint point, String address,
			String courtName) {
		// boundCenterBottom anchors the marker's bottom centre on the geo point. This is why draw
		// subtracts the full intrinsic height and half the width to find the marker's top-left
		// corner.
		super(boundCenterBottom(defaultMarker));
		this.activity = activity;
		marker = defaultMarker;
		// OverlayItem takes the address as its title and the court name as its snippet, so draw
		// prints the address on the first, larger line.
		items.add(new OverlayItem(point, address, courtName));
		visible = true;
		populate();
	}

	@Override
	protected OverlayItem createItem(int index) {
		return (OverlayItem) items.get(index);
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		// The base class draws the marker images first, so the text lands on top of them.
		super.draw(canvas, mapView, shadow);
		if (visible) { // 如果可见
			Projection projection = mapView.getProjection();
			for (int index = size() - 1; index >= 0; index--) {
				OverlayItem overlayItem = getItem(index);
				// Offsets are given against a 359×159 reference marker and scaled to the real
				// marker size. For example, a 718-wide marker doubles offsetX from 31 to 62 before
				// toInt.
				float scaleX = marker.getIntrinsicWidth() / 359f;
				float scaleY = marker.getIntrinsicHeight() / 159f;
				int offsetX = DisplayUtil.toInt(31 * scaleX);
				int offsetY = DisplayUtil.toInt(48 * scaleY);
				int offsetY2 = DisplayUtil.toInt(75 * scaleY);
				String title = overlayItem.getTitle();
				String snippet = overlayItem.getSnippet();
				// 把经纬度变为本地坐标
				Point point = projection.toPixels(overlayItem.getPoint(), null);
				// left is the marker's left edge plus the scaled offset. top and top2 are text
				// baselines below the marker's top edge.
				int left = point.x - marker.getIntrinsicWidth() / 2 + offsetX;
				int top = offsetY + (point.y - marker.getIntrinsicHeight());
				int top2 = offsetY2 + (point.y - marker.getIntrinsicHeight());
				// 画文字
				float txtWidthDp = 20;
				float txtHeightDp = 13;
				// The title uses 20 dp text and the snippet 13 dp text, each converted to pixels.
				float txtWidthPx = DensityUtil.dp2px(txtWidthDp);
				float txtHeightPx = DensityUtil.dp2px(txtHeightDp);
				Paint paint = new Paint();
				paint.setColor(Color.BLACK);
				paint.setTextSize(txtWidthPx);
				Paint paint2 = new Paint();
				paint2.setColor(Color.BLACK);
				paint2.setTextSize(txtHeightPx);
				// Titles of nine or more characters are cut to their first nine, so an
				// eleven-character address loses its last two. Snippets are cut to fifteen
				// characters.
				if (title.length() >= 9) {
					title = title.substring(0, 9);
				}
				if (snippet.length() >= 15) {
					snippet = snippet.substring(0, 15);
				}
				canvas.drawText(title, left, top, paint);
				canvas.drawText(snippet, left, top2, paint2);
			}
		}
	}

	@Override
	protected boolean onTap(int i) {
		// 处理单击事件
		return true;
	}

	/**
	 * Map taps are passed to the base class, which routes hits on an item to onTap(int).
	 */
	@Override
	public boolean onTap(GeoPoint p, MapView mapView) {
		// 处理点击事件
		return super.onTap(p, mapView);
	}

	@Override
	public int size() {
		return items.size();
	}

}
