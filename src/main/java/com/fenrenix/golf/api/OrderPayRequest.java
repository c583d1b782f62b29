/*
 * Requests payment data for an order by sending its id, and reads the tn value from the msg object
 * into the public tn field.
 */
package com.fenrenix.golf.api;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPayRequest extends BaseRequest {
	private String  orderId;
	
	public String tn;
	
	public OrderPayRequest(String orderId){
		this.orderId = orderId;
	}
	
	@Override
	protected String getUrl() {
		return GolfHousekeeper.protocolHost + "/api3/order_pay";
	}

	@Override
	protected void parseResponse(JSONObject json) throws JSONException {
		// getJSONObject and getString throw JSONException when msg is not an object or tn is
		// missing, which leaves tn null.
		tn = json.getJSONObject("msg").getString("tn");
		Log.e("tn", tn);
	}

	@Override
	protected JSONObject buildParams() throws JSONException {
		JSONObject json =  new JSONObject();
		json.put("orderId", orderId);
		Log.e("orderId", ""+json);
		return json;
	}

}
