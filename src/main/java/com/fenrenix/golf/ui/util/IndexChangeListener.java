package com.fenrenix.golf.ui.util;

/**
 * 索引变化监听者
 */
public interface IndexChangeListener {

	/**
	 * @param currentIndex 变化后的值
	 */
	void onIndexChanged(int currentIndex);

}
