/*
 * Builds one square text tile per image resource, with the image as background and, when a cup
 * value exists at the same position, that value written centered on top.
 */
package com.fenrenix.golf.util.widget.CoverFlow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 每项一张图片做底, 上面写该洞的杯号(cupList里有的话)
 */
public class CoverImageAdapter extends BaseAdapter {

	private final Context context;
	private final int[] imageResIds;
	private final ArrayList cupList;

	public CoverImageAdapter(Context context, int[] imageResIds, ArrayList cupList) {
		this.context = context;
		this.imageResIds = imageResIds;
		this.cupList = cupList;
	}

	@Override
	public int getCount() {
		return imageResIds.length;
	}

	@Override
	public Object getItem(int position) {
		return imageResIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The recycled view is reused only when it is a TextView; anything else is ignored and a
		// fresh tile is made.
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		// Fixed 120 by 120 Gallery layout params, set on every call so a reused view gets them
		// too.
		view.setLayoutParams(new Gallery.LayoutParams(120, 120));
		view.setGravity(Gravity.CENTER);
		view.setBackgroundResource(imageResIds[position]);
		// A null list or a position past its end gets empty text, so a reused tile never keeps an
		// earlier cup number; e.g. three images and a two-entry list leave the third tile blank.
		view.setText(cupList != null && position < cupList.size() ? String.valueOf(cupList.get(position)) : "");
		return view;
	}
}
