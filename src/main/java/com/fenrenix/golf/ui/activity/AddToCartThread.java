/*
 * Sends an add-to-cart order request off the UI thread and reports the outcome to the goods detail
 * activity's handler as a message.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.GoodsOrderAddRequest;

/**
 * 添加购物车
 */
public class AddToCartThread extends Thread {
	final DetailsGoodsActivity activity;
	private String goodsId;
	private String quantity;
	private String spec;
	private String price;
	public AddToCartThread(DetailsGoodsActivity activity, String goodsId,
			String quantity, String spec, String price) {
		this.activity = activity;
		this.goodsId = goodsId;
		this.quantity = quantity;
		this.spec = spec;
		this.price = price;
	}

	@Override
	public void run() {
		String id = null;
		GoodsOrderAddRequest request = new GoodsOrderAddRequest(goodsId,
				quantity, this.spec, this.price);
		request.execute();
		if (request.isSuccess()) {
			// On success the order id becomes the payload of message 100002.
			id = request.getOrderId();
		} else if (request.isNotFound()) {
			Message message = new Message();
			message.what = 2024;
			activity.handler.sendMessage(message);
			return;
		}
		// Any other failure also reaches here with id still null, so the handler gets 100002 with
		// a null order id.
		Message message = new Message();
		message.what = 100002;
		message.obj = id;
		activity.handler.sendMessage(message);
	}
}
