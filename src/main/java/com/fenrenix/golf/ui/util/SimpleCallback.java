package com.fenrenix.golf.ui.util;

/**
 * Single callback taking no arguments and returning no result.
 */
public interface SimpleCallback {
	public void onRefresh();
}
