/*
 * Passes each gallery selection's position to the owning layout's updatePointSelection and does
 * nothing when the selection clears.
 */
package com.fenrenix.golf.ui.util;

import android.view.View;
import android.widget.AdapterView;

class GallerySelectionListener implements AdapterView.OnItemSelectedListener {
	final StadiumDetailsGalleryLayout outerLayout;

	GallerySelectionListener(StadiumDetailsGalleryLayout outerLayout) {
		this.outerLayout = outerLayout;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		outerLayout.updatePointSelection(position);
	}

	/**
	 * Nothing reaches the layout here, so no point update is sent.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
