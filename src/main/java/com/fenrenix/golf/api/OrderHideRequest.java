/*
 * Asks the server to hide an order by id for the logged-in member, sending auth and order id and
 * keeping the msg text.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderHideRequest extends BaseRequest {
	private String auth;
	private String orderId;
	
	String message;
	
	public OrderHideRequest(String orderId){
		auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
		
		if(auth==null || auth.length()==0){
			// 没有登录不能获取数据
			return;
		}
		
		this.orderId = orderId;
	}
	
	@Override
	protected String getUrl() {
		return GolfHousekeeper.protocolHost + "/api/order_hide";
	}

	@Override
	protected void parseResponse(JSONObject json) {
		if(json!=null){
			// A missing msg leaves message as the empty string; no other outcome is recorded.
			message = json.optString("msg");
		}
	}

	@Override
	protected JSONObject buildParams() throws JSONException {
		JSONObject json = new JSONObject();
		
		json.put("auth", auth);
		json.put("orderId", orderId);
		
		return json;
	}
}
