/*
 * Wraps a sticky-header adapter so each row carries its group's header, and after the rows are
 * drawn it paints the first visible position's header pinned at the top. When the next visible row
 * starts a new group, the pinned header is shifted up by the overlap, so the incoming header
 * pushes it off. Any other adapter is set unchanged and gets no pinned header.
 */
package com.fenrenix.golf.util.widget.StickyListHeadersListView;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 每组第一项上方显示该组的分组头, 列表顶部固定显示第一个可见项所在组的分组头, 下一组的分组头到顶时把它推上去
 */
public class StickyListHeadersListView extends ListView {

	/**
	 * The pinned header view is reused across draws by passing it back to getHeaderView as the
	 * convert view.
	 */
	private View headerView;

	public StickyListHeadersListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// getAdapter later returns this wrapper, which is itself a StickyListHeadersAdapter, so
		// dispatchDraw can find it.
		super.setAdapter(adapter instanceof StickyListHeadersAdapter ? new HeaderRowAdapter((StickyListHeadersAdapter) adapter) : adapter);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Children are drawn first, so the pinned header is painted over them.
		super.dispatchDraw(canvas);
		ListAdapter adapter = getAdapter();
		int position = getFirstVisiblePosition();
		// Nothing is pinned for plain adapters or an empty list.
		if (!(adapter instanceof StickyListHeadersAdapter) || position >= adapter.getCount()) {
			return;
		}
		StickyListHeadersAdapter headers = (StickyListHeadersAdapter) adapter;
		headerView = headers.getHeaderView(position, headerView, this);
		// Measured at the list's exact width and its natural height, then laid out at the origin,
		// because it is never attached to the list.
		headerView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
		int top = 0;
		// The push applies only when the second visible row begins another group; e.g. a 40 pixel
		// header and that row's top at 30 give top -10, while a top at 60 leaves the header at 0.
		if (getChildCount() > 1 && headers.getHeaderId(position + 1) != headers.getHeaderId(position)) {
			top = Math.min(0, getChildAt(1).getTop() - headerView.getMeasuredHeight());
		}
		// Save and restore keep the translation from reaching any later drawing on this canvas.
		canvas.save();
		canvas.translate(0, top);
		headerView.draw(canvas);
		canvas.restore();
	}

	/**
	 * 每项是一个竖排的LinearLayout: 分组头(只在组的第一项显示)和原来的项
	 */
	private static class HeaderRowAdapter extends BaseAdapter implements StickyListHeadersAdapter {

		private final StickyListHeadersAdapter adapter;

		HeaderRowAdapter(StickyListHeadersAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are always LinearLayouts built here, since this adapter returns
			// nothing else.
			LinearLayout row = (LinearLayout) convertView;
			if (row == null) {
				row = new LinearLayout(parent.getContext());
				row.setOrientation(LinearLayout.VERTICAL);
			}
			// In a recycled row, child 0 is the old header and child 1 the old item; a new row
			// yields null for both, so the wrapped adapter creates fresh views.
			View header = adapter.getHeaderView(position, row.getChildAt(0), row);
			// Only the first row of a group shows its header; e.g. ids 1, 1, 2 show it on rows 0
			// and 2.
			header.setVisibility(position == 0 || adapter.getHeaderId(position - 1) != adapter.getHeaderId(position) ? VISIBLE : GONE);
			View item = adapter.getView(position, row.getChildAt(1), row);
			// The wrapped adapter may return views other than those passed in, so the row is
			// emptied and refilled in header-then-item order.
			row.removeAllViews();
			row.addView(header);
			row.addView(item);
			return row;
		}

		@Override
		public View getHeaderView(int position, View convertView, ViewGroup parent) {
			return adapter.getHeaderView(position, convertView, parent);
		}

		@Override
		public long getHeaderId(int position) {
			return adapter.getHeaderId(position);
		}

		@Override
		public int getCount() {
			return adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return adapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return adapter.hasStableIds();
		}

		@Override
		public int getItemViewType(int position) {
			return adapter.getItemViewType(position);
		}

		@Override
		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			// Observers register on the wrapped adapter, so its notifyDataSetChanged reaches the
			// list directly.
			adapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			adapter.unregisterDataSetObserver(observer);
		}
	}
}
