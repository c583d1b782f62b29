/*
 * Hears the wheel and its previous and new current index whenever the current item changes.
 */
package com.fenrenix.golf.util.widget;

/**
 * 滚轮当前项变化的监听者
 */
public interface WheelChangeListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
