/*
 * Finishes FindOrderActivity when the attached view is clicked, closing the screen.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class FindOrderBackListener implements View.OnClickListener {

	final FindOrderActivity activity;

	FindOrderBackListener(FindOrderActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
};
