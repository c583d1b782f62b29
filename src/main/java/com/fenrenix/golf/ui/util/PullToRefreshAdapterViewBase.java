/*
 * Binds the pull-to-refresh base to an AbsListView child. Pulling from the top is allowed only
 * when the first row is fully in view at the top, and pulling from the bottom only when the last
 * row's bottom is inside the list.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

/**
 * 子视图是列表或格子的下拉刷新控件: 第一项完全露出时可往下拉, 最后一项完全露出时可往上拉
 */
public abstract class PullToRefreshAdapterViewBase extends PullToRefreshBase {

	public final AbsListView adapterView;

	public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		// getRefreshableView is cast here, so subclasses must return an AbsListView from it.
		adapterView = (AbsListView) getRefreshableView();
	}

	/** 空视图直接设给列表本身(它自己的setEmptyView会转到这里) */
	public void setEmptyView(View emptyView) {
		((EmptyViewAttacher) adapterView).applyEmptyView(emptyView);
	}

	@Override
	protected boolean isReadyForPullStart() {
		// An empty list is ready to pull both ways, since there is no row to check.
		if (adapterView.getCount() == 0) {
			return true;
		}
		View first = adapterView.getChildAt(0);
		// Example: first visible position 0 with its top at -5 means the row is partly scrolled
		// off, so the pull does not start.
		return adapterView.getFirstVisiblePosition() == 0 && first != null && first.getTop() >= 0;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		int count = adapterView.getCount();
		if (count == 0) {
			return true;
		}
		View last = adapterView.getChildAt(adapterView.getChildCount() - 1);
		// Both the last adapter position and a bottom no lower than the list's height are needed;
		// a last row cut off at the bottom blocks the pull.
		return adapterView.getLastVisiblePosition() == count - 1 && last != null
				&& last.getBottom() <= adapterView.getHeight();
	}
}
