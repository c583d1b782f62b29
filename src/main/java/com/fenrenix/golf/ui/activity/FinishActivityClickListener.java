/*
 * Click handler that ends the dating game activity by calling finish().
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;
	FinishActivityClickListener(DatingGameSiteBaseInfoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
