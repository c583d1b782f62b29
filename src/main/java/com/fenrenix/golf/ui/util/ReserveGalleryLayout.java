/*
 * Relative layout that hosts a ReserveGallery with a row of dot indicators and can advance it on a
 * timer. setData must run first. It sizes the dot array, inflates the gallery layout, adds
 * pre-draw scalers and builds one dot per item. It also wires the adapter and the click, selection
 * and touch listeners, each of which is given this layout. startAutoScroll schedules an
 * AutoScrollTask on a Timer, and stopAutoScroll cancels both. The static currentIndex is shared by
 * all instances.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.DensityUtil;

import java.util.List;
import java.util.Timer;

public class ReserveGalleryLayout extends RelativeLayout {

	/**
	 * One dot per list item, sized in setData before addPoints fills it.
	 */
	TextView[] pointViews;
	// 自动滚动时由任务设置,停止滚动后为-100
	static long currentIndex = -21L;

	/**
	 * Both the task and the timer are dropped on stop, so a later start builds new ones.
	 */
	private AutoScrollTask autoScrollTask;
	private Timer timer;
	ReserveGallery gallery;
	Handler handler;

	private final int maxPoints = 11;

	public ReserveGalleryLayout(Context context) {
		super(context);
		handler = new AutoScrollHandler(this);
	}

	public ReserveGalleryLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		handler = new AutoScrollHandler(this);
	}

	public ReserveGalleryLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		handler = new AutoScrollHandler(this);
	}

	/**
	 * 更新点选状态
	 * 
	 * @param position
	 */
	final void updatePointSelection(int position) {

		// The dot whose index equals position is turned on. A position outside the array leaves
		// every dot off, and pointViews must already be set by setData.
		for (int j = 0; j < pointViews.length; j++) {
			if (j == position)
				pointViews[j].setBackgroundResource(R.drawable.point_on);
			else
				pointViews[j].setBackgroundResource(R.drawable.point_off);
		}
	}

	/**
	 * 添加点
	 * 
	 * @param list
	 * @param context
	 * @param pointGroup
	 */
	private void addPoints(List list, Context context, LinearLayout pointGroup) {

		if (list == null || list.size() == 0)
			return;

		int size = list.size();
		for (int i = 0; i < size; i++) {
			TextView point = new TextView(context);
			pointGroup.addView(point);
			// The cast holds because the LinearLayout gives the child LinearLayout params when it
			// is added.
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) point.getLayoutParams();
			// Each dot is a 14 dp square multiplied by the screen scale, with 7 dp on each side,
			// so at scale 1 the dot centres sit 28 dp apart.
			layoutParams.height = DensityUtil.dp2px(14 * GolfHousekeeper.screenScale);
			layoutParams.width = DensityUtil.dp2px(14 * GolfHousekeeper.screenScale);
			int margin = DensityUtil.dp2px(7 * GolfHousekeeper.screenScale);
			layoutParams.setMargins(margin, 0, margin, 0);
			// The first dot starts selected, matching the gallery's first item.
			if (i == 0)
				point.setBackgroundResource(R.drawable.point_on);
			else
				point.setBackgroundResource(R.drawable.point_off);

			// Relies on pointViews having exactly list.size() slots.
			pointViews[i] = point;
		}

	}

	/**
	 * 自动滚动
	 */
	public void startAutoScroll() {

		timer = new Timer();
		autoScrollTask = new AutoScrollTask(this);
		// currentIndex takes the new task's lastTick before the task first runs.
		currentIndex = autoScrollTask.lastTick;
		// The first run comes after 3000 ms and then every 3000 ms, on the Timer's own thread.
		timer.schedule(autoScrollTask, 3000, 3000);

	}

	public void setData(List list, Context context) {

		// A null or empty list gives an empty dot array, so updatePointSelection loops zero times.
		if (list == null || list.size() == 0)
			pointViews = new TextView[0];
		else
			pointViews = new TextView[list.size()];

		View contentView = View.inflate(context, R.layout.gallery_layout, null);
		this.addView(contentView);

		// 为部分组件添加OnPreDrawListener
		int[] ids = { R.id.galleryRelativeLayout, R.id.activityGalleryLinearLayout };
		addPreDrawListeners(ids, contentView);

		gallery = (ReserveGallery) contentView.findViewById(R.id.myGallery);

		// 显示点
		LinearLayout pointGroup = (LinearLayout) contentView.findViewById(R.id.activityGalleryLinearLayout);
		addPoints(list, context, pointGroup);

		// 设置适配器
		final GalleryAdapter galleryAdapter = new GalleryAdapter(this, list, context);
		gallery.setAdapter(galleryAdapter);

		// 设置点击监听
		gallery.setOnItemClickListener(new ActivitiesItemClickListener(this, galleryAdapter, context));

		// 为Gallery添加滚动事件监听器
		gallery.setOnItemSelectedListener(new GallerySelectListener(this, list));

		gallery.setOnTouchListener(new GalleryTouchListener(this));

	}

	/**
	 * Every id must exist under marginView, since a null view would fail at getViewTreeObserver.
	 */
	protected void addPreDrawListeners(int[] ids, View marginView) {
		for (int id : ids) {
			View view = marginView.findViewById(id);
			view.getViewTreeObserver().addOnPreDrawListener(new ViewScaler(view));
		}
	}

	/**
	 * 停止自动滚动
	 */
	public void stopAutoScroll() {

		// Works even when scrolling was never started, since both fields are null-checked.
		currentIndex = -100;
		if (autoScrollTask != null) {
			autoScrollTask.cancel();
			autoScrollTask = null;
		}

		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

}
