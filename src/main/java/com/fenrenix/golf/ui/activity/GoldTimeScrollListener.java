/*
 * Scroll listener for GoldTimeActivity with empty onScroll and onScrollStateChanged bodies, so
 * scrolling triggers no action here.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.AbsListView;

class GoldTimeScrollListener implements AbsListView.OnScrollListener {

	final GoldTimeActivity activity;

	GoldTimeScrollListener(GoldTimeActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}
};
