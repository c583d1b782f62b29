/*
 * Dismisses the binder's list dialog, then forwards the click, with the same view, to the binder's
 * first listener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class DismissConfirmClickListener implements View.OnClickListener {
	final SiteOptionClickBinder holder;
	DismissConfirmClickListener(SiteOptionClickBinder binder) {
		this.holder = binder;
	}
	@Override
	public void onClick(View v) {
		holder.listBinder.dismiss();
		holder.firstListener.onClick(v);
	}
}
