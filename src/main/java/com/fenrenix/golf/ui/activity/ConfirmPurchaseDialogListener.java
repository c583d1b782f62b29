/*
 * Purchase confirmation handler that reads the goods id, quantity, chosen size and price from the
 * activity and starts an add-to-cart thread for them.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

import com.aldevel.golf.R;

class ConfirmPurchaseDialogListener implements DialogInterface.OnClickListener {
	final DetailsGoodsActivity activity;
	
	ConfirmPurchaseDialogListener(DetailsGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Quantity and price become strings; the size is whatever sizeView shows at the moment of
		// the click.
		AddToCartThread networkThread = new AddToCartThread(activity,
				activity.goodsId, String.valueOf(activity.seckillNum), activity.sizeView.getText().toString(), String.valueOf(activity.price));
		activity.showWaitDialog(R.string.common_waiting_please, networkThread);
		networkThread.start();
	}
}
