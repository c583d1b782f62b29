/*
 * Click handler whose body is empty, so taps have no effect; the activity is unused.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class NoOpDetailsClickListener implements View.OnClickListener {
	final DetailsGoodsActivity activity;
	NoOpDetailsClickListener(DetailsGoodsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// do nothing
	}
}
