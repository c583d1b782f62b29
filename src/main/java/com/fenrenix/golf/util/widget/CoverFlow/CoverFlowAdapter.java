/*
 * Adapts a CoverImageAdapter for a cover-flow view by passing count, item and view calls straight
 * through, so both show the same images in the same order.
 */
package com.fenrenix.golf.util.widget.CoverFlow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Cover Flow的适配器, 项目来自包着的CoverImageAdapter
 */
public class CoverFlowAdapter extends BaseAdapter {

	private final CoverImageAdapter imageAdapter;

	public CoverFlowAdapter(Context context, CoverImageAdapter imageAdapter) {
		this.imageAdapter = imageAdapter;
	}

	@Override
	public int getCount() {
		return imageAdapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return imageAdapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are the positions themselves; they match the wrapped adapter's ids because that one
		// also returns the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return imageAdapter.getView(position, convertView, parent);
	}
}
