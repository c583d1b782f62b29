/*
 * Relative layout that shows a site's images in a ReserveGallery with one dot per image. setData
 * stores the SiteDetail, which StadiumImageAdapter reads to pick its cache folder. It then
 * inflates the layout, builds the dots, and wires the adapter plus the click and selection
 * listeners. updateData later swaps the URLs by rebuilding the dots and refreshing the same
 * adapter, so setData must run first to set pointContainer and imageAdapter.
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
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.util.DensityUtil;

/**
 * 场馆详情图片滚动视图控件
 * 
 * 
 */
public class StadiumDetailsGalleryLayout extends RelativeLayout {

	private TextView[] pointViews;
	/**
	 * Kept so updateData can reuse the adapter instead of creating a new one.
	 */
	private StadiumImageAdapter imageAdapter;
	/**
	 * Package-visible so the adapter can read the site id; it may be null.
	 */
	SiteDetail siteDetail;
	private LinearLayout pointContainer;

	public StadiumDetailsGalleryLayout(Context context) {
		super(context);
	}

	public StadiumDetailsGalleryLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StadiumDetailsGalleryLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 更新点选状态
	 * 
	 * @param position
	 */
	final void updatePointSelection(int position) {
		// A position outside the array leaves every dot off.
		for (int j = 0; j < pointViews.length; j++) {
			if (j == position) {// 点选状态
				pointViews[j].setBackgroundResource(R.drawable.point_on);
			} else {
				pointViews[j].setBackgroundResource(R.drawable.point_off);
			}
		}
	}

	/**
	 * 添加点
	 * 
	 * @param urls
	 * @param context
	 * @param pointGroup
	 */
	private void addPoints(String[] urls, Context context, LinearLayout pointGroup) {
		if (urls == null || urls.length == 0)
			return;
		for (int i = 0; i < urls.length; i++) {
			TextView point = new TextView(context);
			pointGroup.addView(point);
			LinearLayout.LayoutParams pointLayoutParams = (LinearLayout.LayoutParams) point.getLayoutParams();
			// Dots are 14 dp squares multiplied by the screen scale, with 7 dp on each side.
			pointLayoutParams.height = DensityUtil.dp2px(14 * GolfHousekeeper.screenScale);
			pointLayoutParams.width = DensityUtil.dp2px(14 * GolfHousekeeper.screenScale);
			int margin = DensityUtil.dp2px(7 * GolfHousekeeper.screenScale);
			pointLayoutParams.setMargins(margin, 0, margin, 0);

			if (i == 0)// 默认选中第一个点
				point.setBackgroundResource(R.drawable.point_on);
			else
				point.setBackgroundResource(R.drawable.point_off);

			// Needs pointViews to be sized to urls.length beforehand.
			pointViews[i] = point;
		}
	}

	/**
	 * gallery初始化
	 * 
	 * @param siteDetail
	 * @param urls
	 * @param context
	 */
	public void setData(SiteDetail siteDetail, String[] urls, Context context) {

		this.siteDetail = siteDetail;
		// Null or empty URLs give zero dots.
		if (urls == null || urls.length == 0)
			pointViews = new TextView[0];
		else
			pointViews = new TextView[urls.length];
		View contentView = View.inflate(context, R.layout.details_stadium_gallery_layout, null);
		this.addView(contentView);
		// Kept local; later changes go through the adapter.
		ReserveGallery gallery = (ReserveGallery) contentView.findViewById(R.id.stadium_details_Gallery);
		pointContainer = (LinearLayout) contentView.findViewById(R.id.galleryLinearLayout);
		addPoints(urls, context, pointContainer);

		imageAdapter = new StadiumImageAdapter(this, urls, context);
		gallery.setAdapter(imageAdapter);

		// 设置点击监听
		gallery.setOnItemClickListener(new GalleryItemClickListener(this, context, siteDetail));

		// 为Gallery添加滚动事件监听器
		gallery.setOnItemSelectedListener(new GallerySelectionListener(this));
	}

	/**
	 * 更新图片地址,重建点并刷新适配器
	 * 
	 * @param urls
	 * @param context
	 */
	public void updateData(String[] urls, Context context) {
		if (urls == null || urls.length == 0)
			pointViews = new TextView[0];
		else
			pointViews = new TextView[urls.length];
		// The old dots are cleared before the new ones go in. Going from 5 URLs to 3 leaves 3
		// dots, with the first one on.
		pointContainer.removeAllViews();
		addPoints(urls, context, pointContainer);

		imageAdapter.setUrls(urls);
		// Makes the gallery ask for its views again under the new count.
		imageAdapter.notifyDataSetChanged();
	}
}
