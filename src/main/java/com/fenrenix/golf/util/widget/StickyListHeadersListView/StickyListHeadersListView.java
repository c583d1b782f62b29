package com.fenrenix.golf.util.widget.StickyListHeadersListView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 列表顶部固定显示第一个可见项所在组的分组头
 */
public class StickyListHeadersListView extends ListView {

	private View headerView;

	public StickyListHeadersListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		ListAdapter adapter = getAdapter();
		int position = getFirstVisiblePosition();
		if (!(adapter instanceof StickyListHeadersAdapter) || position >= adapter.getCount()) {
			return;
		}
		headerView = ((StickyListHeadersAdapter) adapter).getHeaderView(position, headerView, this);
		headerView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
		headerView.draw(canvas);
	}
}
