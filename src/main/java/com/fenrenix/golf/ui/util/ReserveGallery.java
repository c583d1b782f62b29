/*
 * Gallery that turns every fling into a single directional key press, so one fling steps exactly
 * one item instead of coasting.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 简单过滤onFling的Gallery,每次滑动只移动一项
 * 
 * 
 */
public class ReserveGallery extends Gallery {

	public ReserveGallery(Context context) {
		super(context);
	}

	public ReserveGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ReserveGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

		// 触摸停止时滑动的动作,横向只有左和右两个，左滑为22右滑为21
		int keyCode;
		// A finger that ends to the right of where it started sends the left key, which moves to
		// the previous item; any other fling sends the right key.
		if (e2.getX() > e1.getX())
			keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
		else
			keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
		onKeyDown(keyCode, null);

		// Returning false skips the Gallery's own fling handling.
		return false;

	}

}
