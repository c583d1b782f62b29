/*
 * Pull-to-refresh container whose content is an InnerListView carrying the platform list id.
 * Context-menu info comes from the inner list.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Turned off so the list still scrolls and takes touches during a refresh.
		setDisableScrollingWhileRefreshing(false);
	}

	@Override
	protected View createRefreshableView(Context context, AttributeSet attrs) {
		return createListView(context, attrs);
	}

	protected final ListView createListView(Context context, AttributeSet attrs) {
		ListView lv = new InnerListView(this, context, attrs);
		lv.setId(android.R.id.list);
		return lv;
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		// The cast holds because createRefreshableView always builds an InnerListView.
		return ((InnerListView) getRefreshableView()).getContextMenuInfo();
	}
}
