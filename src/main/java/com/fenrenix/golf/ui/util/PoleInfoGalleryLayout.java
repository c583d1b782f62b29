/*
 * Inflates the shared stadium gallery layout, adds one indicator dot per image URL and binds a
 * ReserveGallery to a PoleImageAdapter. Click and selection listeners are built with this layout,
 * and the PoleInfo set here is kept on a package-visible field for them. onGallerySelected lights
 * the dot for the current image.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.PoleInfo;
import com.fenrenix.golf.util.DensityUtil;

/**
 * 球杆详情图片滚动视图控件(同StadiumDetailsGalleryLayout)
 */
public class PoleInfoGalleryLayout extends RelativeLayout {

	private TextView[] pointViews;
	PoleInfo poleInfo;

	public PoleInfoGalleryLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 选中第position张图, 更新点选状态 */
	final void onGallerySelected(int position) {
		// Needs pointViews from showGallery; before that the field is null. A position outside the
		// dots leaves all of them off.
		for (int j = 0; j < pointViews.length; j++) {
			pointViews[j].setBackgroundResource(j == position ? R.drawable.point_on : R.drawable.point_off);
		}
	}

	public void showGallery(PoleInfo poleInfo, String[] urls, Context context) {
		this.poleInfo = poleInfo;
		// A null URL array is treated as empty: no dots are made, and the initial selection below
		// turns nothing on.
		pointViews = new TextView[urls == null ? 0 : urls.length];
		View contentView = View.inflate(context, R.layout.details_stadium_gallery_layout, null);
		addView(contentView);
		ReserveGallery gallery = (ReserveGallery) contentView.findViewById(R.id.stadium_details_Gallery);
		LinearLayout pointGroup = (LinearLayout) contentView.findViewById(R.id.galleryLinearLayout);
		for (int i = 0; i < pointViews.length; i++) {
			TextView point = new TextView(context);
			// The dot size and side margins are 14 and 7 dp times GolfHousekeeper.screenScale; at
			// a scale of 1.5 that is 21 and 10.5 dp.
			int size = DensityUtil.dp2px(14 * GolfHousekeeper.screenScale);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			int margin = DensityUtil.dp2px(7 * GolfHousekeeper.screenScale);
			params.setMargins(margin, 0, margin, 0);
			pointGroup.addView(point, params);
			pointViews[i] = point;
		}
		gallery.setAdapter(new PoleImageAdapter(this, urls, context));
		gallery.setOnItemClickListener(new PoleInfoGalleryClickListener(this));
		gallery.setOnItemSelectedListener(new PoleInfoGallerySelectListener(this));
		// The first dot is lit here because no selection event has fired yet when the gallery
		// first shows.
		onGallerySelected(0);
	}
}
