/*
 * Dismisses the binder's list dialog, then forwards the click, with the same view, to the binder's
 * second listener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class DismissCancelClickListener implements View.OnClickListener {
	final SiteOptionClickBinder holder;
	DismissCancelClickListener(SiteOptionClickBinder binder) {
		this.holder = binder;
	}
	@Override
	public void onClick(View v) {
		holder.listBinder.dismiss();
		holder.secondListener.onClick(v);
	}
}
