/*
 * Feeds a list whose first row is always a fixed membership image and whose other rows each show
 * one activity image. Activity images load through ImageLoader with a callback that decodes the
 * downloaded file at a width that suits the view. Rows are shifted by one against the list, so row
 * n shows list element n-1.
 */
package com.fenrenix.golf.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.ActivitiesInfo;
import com.fenrenix.golf.imageloader.ImageLoader;
import com.fenrenix.golf.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesAdapter extends PreDrawBaseAdapter {
	static final String TAG = ActivitiesAdapter.class.getSimpleName();
	private List items;
	private LayoutInflater inflater;
	
	public ActivitiesAdapter(Context context, List items) {
		// A null list is replaced by an empty one, so getCount reports only the membership row.
		this.items = items == null ? new ArrayList<ActivitiesInfo>() : items;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Null is ignored and the current list is kept.
	 */
	public void setItems(List items) {
		if (items != null) {
			this.items = items;
		}
	}
	
	// 首项固定为会员图片
	@Override
	public int getCount() {
		// Adds one for the leading membership row, so 3 activities give a count of 4.
		return items == null ? 1 : items.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return items == null || items.size() == 0 ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return items == null || items.size() == 0 ? 0 : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = inflater.inflate(R.layout.common_gold_time_item, null);
		}
		ImageView imageView = (ImageView) view.findViewById(R.id.GoldTime_Item_ImageView);
		// Clears whatever a recycled row last showed, so a reused view shows no earlier image
		// while the new one loads or when the activity has no image.
		imageView.setImageBitmap(null);
		imageView.setImageDrawable(null);
		
		if (position == 0) {
			imageView.setImageResource(R.drawable.gold_time_membership);
		} else {
			// Row 0 is the membership image, so row 2 reads items.get(1).
			ActivitiesInfo activities = (ActivitiesInfo) items.get(position - 1);
			if (activities != null && !StringUtil.isBlank(activities.image)) {
				// The parent's context is cast to Activity, so the list must be hosted in an
				// Activity.
				ImageLoader.display(activities.image, activities, imageView, (Activity) parent.getContext(), new ActivitiesImageCallback(this));
			}
		}
		return view;
	}

}
