/*
 * Callback interface that receives one selected int position.
 */
package com.fenrenix.golf.ui.util;

public interface PositionListener {
	public void onPositionSelected(int position);
}
