/*
 * Infers the soft keyboard from layout changes: the largest bottom edge seen so far is kept as the
 * full height, and a smaller bottom means the keyboard is up.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 监听软键盘弹出和收起的布局: 高度变矮是键盘弹出(-3), 恢复原高是收起(-2), 第一次排版是初始化(-1)
 */
public class KeyboardListenRelativeLayout extends RelativeLayout {

	public static final int KEYBOARD_STATE_SHOW = -3;
	public static final int KEYBOARD_STATE_HIDE = -2;
	public static final int KEYBOARD_STATE_INIT = -1;

	private IndexChangeListener listener;
	private boolean hasInit;
	private boolean hasKeyboard;
	private int maxHeight;

	public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnKeyboardStateChangedListener(IndexChangeListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (!hasInit) {
			hasInit = true;
			// The first layout only records the baseline: maxHeight equals b, so the INIT call is
			// not followed by SHOW.
			maxHeight = b;
			notifyState(KEYBOARD_STATE_INIT);
		} else {
			// If the layout grows taller, the baseline grows with it, so a later shrink is
			// measured from the new height.
			maxHeight = Math.max(maxHeight, b);
		}
		// Example: layouts with b 1000, then 600, then 1000 report INIT, SHOW, HIDE. SHOW repeats
		// on every layout while b stays below the maximum.
		if (maxHeight > b) {
			hasKeyboard = true;
			notifyState(KEYBOARD_STATE_SHOW);
		} else if (hasKeyboard) {
			hasKeyboard = false;
			notifyState(KEYBOARD_STATE_HIDE);
		}
	}

	private void notifyState(int state) {
		if (listener != null) {
			listener.onIndexChanged(state);
		}
	}
}
