/*
 * Callback pair, both without arguments, for a pull beginning and a pull ending.
 */
package com.fenrenix.golf.ui.util;

public interface PullStateListener {
	public void onPullStart();
	public void onPullEnd();
}
