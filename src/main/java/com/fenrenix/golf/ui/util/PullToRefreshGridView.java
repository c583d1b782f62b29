/*
 * Pull-to-refresh container whose content is an InnerGridView built with this container and given
 * the gridview id. Context-menu info is taken from that inner grid.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.GridView;

import com.aldevel.golf.R;

public class PullToRefreshGridView extends PullToRefreshAdapterViewBase {

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View createRefreshableView(Context context, AttributeSet attrs) {
		return createGridView(context, attrs);
	}

	/**
	 * Runs from the base constructor, so it must not rely on fields of this subclass.
	 */
	protected final GridView createGridView(Context context, AttributeSet attrs) {
		GridView gv = new InnerGridView(this, context, attrs);
		gv.setId(R.id.gridview);
		return gv;
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		// The cast holds because createRefreshableView always builds an InnerGridView.
		return ((InnerGridView) getRefreshableView()).getContextMenuInfo();
	}
}
