/*
 * Receives the list's refresh and load-more requests.
 */
package com.fenrenix.golf.util.widget;

/**
 * XListView的下拉刷新和加载更多回调
 */
public interface XListViewListener {
	void onRefresh();

	void onLoadMore();
}
