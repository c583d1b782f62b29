/*
 * Hears when a touch on the wheel begins and when it ends.
 */
package com.fenrenix.golf.util.widget;

/**
 * 滚轮开始和停止滚动的监听者
 */
public interface WheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
