package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.entity.GoodsDetail;

class DetailsGoodsHandler extends Handler {
	final DetailsGoodsActivity activity;

	DetailsGoodsHandler(DetailsGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		// Only 9002 and 100002 are handled here. Any other code is ignored and leaves the wait
		// dialog showing.
		switch (message.what) {
		case 9002: {
			activity.dismissWaitDialog();
			// The detail is kept on the activity as well as used to fill the views.
			activity.goodsDetail = (GoodsDetail) message.obj;
			activity.fillDetails(activity.goodsDetail);
		}
			break;
		case 100002: {
			activity.dismissWaitDialog();
			// obj can be null, because AddToCartThread sends 100002 with no order id when the
			// request neither succeeds nor reports not-found.
			String orderId = (String) message.obj;
			activity.openOrderSuccess(orderId);
			break;
		}
		default:
			break;
		}
	}
}
