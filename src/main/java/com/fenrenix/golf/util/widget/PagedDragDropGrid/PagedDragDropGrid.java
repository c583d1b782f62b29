/*
 * Lays out one page of adapter views side by side and runs a drag gesture over them.
 * handleLongClick marks the pressed child as dragged, the touch hooks then take over the gesture,
 * and the release position picks the child to drop on. The adapter hears onDragStart and onDragEnd
 * and, for a real move, onItemDropped. refresh then rebuilds the row in the adapter's new order.
 */
package com.fenrenix.golf.util.widget.PagedDragDropGrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 可拖放的格子: 显示适配器当前页的各项; 长按一项开始拖动, 放到另一项上时交给适配器的onItemDropped, 再重新排出
 */
public class PagedDragDropGrid extends LinearLayout {

	/** 格子的数据和拖放回调 */
	public interface GridAdapter {
		int getPageCount();

		int getItemCount(int page);

		View getView(int page, int index);

		int getRowCount();

		int getColumnCount();

		int getSpanCount();

		boolean isReorderable();

		void onItemSelected(int page, int index);

		void onDragStart(int page, int index);

		void onDragEnd(int page, int index);

		void onItemDropped(int page, int fromIndex, int toIndex);
	}

	private GridAdapter adapter;
	/** 各项都排在一页里, 不翻页 */
	private int currentPage = 0;
	/**
	 * Child index of the item being dragged, or -1 when no drag is in progress; it decides whether
	 * the touch hooks take the gesture.
	 */
	private int draggedIndex = -1;

	public PagedDragDropGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.HORIZONTAL);
	}

	public void setAdapter(GridAdapter adapter) {
		this.adapter = adapter;
		refresh();
	}

	/** 只有一页, 页不会变, 监听者不会被调用 */
	public void setOnPageChangedListener(PageListener listener) {
	}

	/** 按适配器重新排出当前页的各项 */
	public void refresh() {
		removeAllViews();
		if (adapter == null) {
			return;
		}
		for (int i = 0; i < adapter.getItemCount(currentPage); i++) {
			View view = adapter.getView(currentPage, i);
			// A view can have only one parent, so a view the adapter hands back again is detached
			// from its old parent before being added.
			if (view.getParent() instanceof android.view.ViewGroup) {
				((android.view.ViewGroup) view.getParent()).removeView(view);
			}
			// Zero width with weight 1 gives every item an equal share of the row.
			addView(view, new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT, 1));
		}
	}

	/** 长按一项: 开始拖动它 */
	public boolean handleLongClick(View view) {
		// Only direct children of this grid can start a drag; any other view returns false, so its
		// long click is not consumed.
		int index = indexOfChild(view);
		if (index < 0) {
			return false;
		}
		draggedIndex = index;
		adapter.onDragStart(currentPage, index);
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// While dragging, every event is intercepted so children stop getting the gesture. The
		// release is handled here directly because the event that triggers interception goes to
		// the child as a cancel, not to this view's onTouchEvent.
		if (draggedIndex >= 0) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				onTouchEvent(event);
			}
			return true;
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (draggedIndex < 0) {
			return super.onTouchEvent(event);
		}
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			int from = draggedIndex;
			// Cleared before any callback, so the grid is already out of drag mode if the adapter
			// refreshes or a new long click arrives.
			draggedIndex = -1;
			int to = -1;
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				// Hit test on x only, since the row is horizontal; e.g. three children 100 pixels
				// wide and a release at x 250 give to 2, while a release outside every child
				// leaves it at -1.
				if (event.getX() >= child.getLeft() && event.getX() < child.getRight()) {
					to = i;
				}
			}
			// Sent for both release and cancel, always with the original index.
			adapter.onDragEnd(currentPage, from);
			// Only a release over a different item moves data; a cancel, a drop on itself or a
			// drop outside the row changes nothing and skips the refresh.
			if (action == MotionEvent.ACTION_UP && to >= 0 && to != from) {
				adapter.onItemDropped(currentPage, from, to);
				refresh();
			}
		}
		return true;
	}
}
