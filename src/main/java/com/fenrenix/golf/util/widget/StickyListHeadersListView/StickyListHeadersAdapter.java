/*
 * List adapter that also supplies a group header view and a group id for each position.
 */
package com.fenrenix.golf.util.widget.StickyListHeadersListView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * 带分组头的列表适配器: 同一组的项getHeaderId相同
 */
public interface StickyListHeadersAdapter extends ListAdapter {
	View getHeaderView(int position, View convertView, ViewGroup parent);

	/**
	 * Neighbouring positions with different ids mark a group boundary.
	 */
	long getHeaderId(int position);
}
