/*
 * Click listener that closes the filter screen without setting a result here, so no filter string
 * goes back to the caller.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class FiltrateCancelListener implements View.OnClickListener {
	
	final DatingGameFiltrateSiteActivity activity;
	
	FiltrateCancelListener(DatingGameFiltrateSiteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
