/*
 * Turns messages from the goods worker threads into UI updates on the handler's thread: loaded
 * detail fills the screen, an order result opens the order success view.
 */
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
		// 9002 and 100002 carry results; 2023 and 2024 only close the wait dialog.
		switch (message.what) {
		case 9002: {
			activity.dismissWaitDialog();
			// The detail is kept on the activity as well as rendered.
			activity.goodsDetail = (GoodsDetail) message.obj;
			activity.fillDetails(activity.goodsDetail);
		}
			break;
		case 100002: {
			activity.dismissWaitDialog();
			// The id is passed through unchanged, null included.
			String orderId = (String) message.obj;
			activity.openOrderSuccess(orderId);
			break;
		}
		case 2023:
		case 2024:
			activity.dismissWaitDialog();
			break;
		// Unknown codes are ignored and leave the wait dialog open.
		default:
			break;
		}
	}
}
