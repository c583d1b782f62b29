/*
 * Click listener that finishes the personal info activity, the same action as PerInfoBackListener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class PerInfoFinishListener implements View.OnClickListener {
	
	final DatingGamePerInfoActivity activity;
	
	PerInfoFinishListener(DatingGamePerInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
