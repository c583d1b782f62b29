/*
 * Loads seckill goods details off the UI thread and reports exactly one of three messages to the
 * goods activity's handler.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.SeckillGoodsRequest;

public class FetchGoodsDetailThread extends Thread {
	final DetailsGoodsActivity activity;
	private String goodsId;

	public FetchGoodsDetailThread(DetailsGoodsActivity activity,
			String goodsId) {
		this.activity = activity;
		this.goodsId = goodsId;
	}

	@Override
	public void run() {
		SeckillGoodsRequest request = new SeckillGoodsRequest(goodsId);
		request.execute();

		// Not found sends 2024; success sends 9002 with the goods; any other failure sends 2023
		// with an error string resource id in arg1, which DetailsGoodsHandler does not read.
		if (request.isNotFound()) {
			Message message = new Message();
			message.what = 2024;
			activity.handler.sendMessage(message);
		} else {
			Message message = activity.handler.obtainMessage();
			if (request.isSuccess()) {
				message.what = 9002;
				message.obj = request.getGoods();
			} else {
				message.what = 2023;
				message.arg1 = request.getErrorMsgResId();
			}
			activity.handler.sendMessage(message);
		}

	}

}
