/*
 * Click handler that ends the goods detail activity with finish().
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class FinishGoodsClickListener implements View.OnClickListener {
	final DetailsGoodsActivity activity;
	FinishGoodsClickListener(DetailsGoodsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
