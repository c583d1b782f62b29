/*
 * Draws a vertical number wheel of five rows centered on the current index, and changes that index
 * as a finger drags. setCurrentItem is the single place the index changes, whether called by code
 * or by a drag, and the change listeners hear it there. Scroll listeners bracket each touch, from
 * press to release or cancel.
 */
package com.fenrenix.golf.util.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮: 保存当前项, 上下拖动切换; 当前项变化时通知changing监听者, 拖动开始和结束时通知scrolling监听者
 */
public class WheelView extends View {

	/**
	 * The view height divided by this count gives the height of one row.
	 */
	private static final int VISIBLE_ITEMS = 5;
	private NumericWheelAdapter adapter;
	private int currentItem;
	private final List<WheelChangeListener> changingListeners = new ArrayList<WheelChangeListener>();
	private final List<WheelScrollListener> scrollingListeners = new ArrayList<WheelScrollListener>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float lastY;
	private boolean scrolling;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(30);
	}

	public void setAdapter(NumericWheelAdapter adapter) {
		this.adapter = adapter;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** 超出范围的下标不处理 */
	public void setCurrentItem(int index) {
		// No adapter, an out-of-range index or the same index leaves everything as it is and
		// notifies nobody.
		if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		for (WheelChangeListener listener : changingListeners) {
			listener.onChanged(this, old, currentItem);
		}
		invalidate();
	}

	public void addChangingListener(WheelChangeListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(WheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	private float itemHeight() {
		// Never below 1, so a view not yet laid out (height 0) does not divide by zero in the drag
		// math.
		return Math.max(getHeight() / (float) VISIBLE_ITEMS, 1);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			scrolling = true;
			for (WheelScrollListener listener : scrollingListeners) {
				listener.onScrollingStarted(this);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			// 每拖过一项的高度换一项, 往上拖是下一项
			int steps = (int) ((lastY - event.getY()) / itemHeight());
			if (steps != 0) {
				// Only whole steps are consumed and the remainder is kept; e.g. with a row height
				// of 50, a drag from 200 up to 90 gives 110 / 50 = 2 steps and lastY becomes 100,
				// so the extra 10 pixels count toward the next step.
				lastY -= steps * itemHeight();
				// Clamped to the valid index range, so a fast drag past either end stops at the
				// first or last row.
				setCurrentItem(Math.max(0, Math.min(currentItem + steps, adapter == null ? 0 : adapter.getItemsCount() - 1)));
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Finish listeners are told once per press, even if both up and cancel arrive.
			if (scrolling) {
				scrolling = false;
				for (WheelScrollListener listener : scrollingListeners) {
					listener.onScrollingFinished(this);
				}
			}
			return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (adapter == null) {
			return;
		}
		float h = itemHeight();
		// Covers offsets -2 to 2 around the current row; indexes outside the adapter's range are
		// skipped, so the wheel looks empty beyond its ends.
		for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
			int index = currentItem + i;
			if (index < 0 || index >= adapter.getItemsCount()) {
				continue;
			}
			paint.setColor(i == 0 ? 0xFF000000 : 0xFF999999);
			// Each row is centered horizontally and offset i row heights from the middle; adding a
			// third of the text size moves the baseline down so the text sits roughly centered on
			// its row.
			canvas.drawText(adapter.getItem(index), getWidth() / 2f, getHeight() / 2f + i * h + paint.getTextSize() / 3, paint);
		}
	}
}
