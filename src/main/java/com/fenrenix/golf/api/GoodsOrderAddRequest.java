/*
 * Places an order for a goods item for the logged-in member and keeps the order id the server
 * returns. The constructor reads the auth token and, only when it is non-empty, the goods id,
 * quantity, size and price. buildParams sends these with the price under the key aPrice, and
 * getOrderId returns what parseResponse stored.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsOrderAddRequest extends BaseRequest {
	public String auth;
	public String goodsId;
	public String price;
	public String num;
	public String size;

	private final String orderIdKey = "orderId";
	private String orderId;
	
	public GoodsOrderAddRequest(String goodsId,String num,String size,String price) {
		auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
		
		// Without auth the item fields stay null, and org.json's put drops a key whose value is
		// null, so they are left out of the request.
		if(auth==null || auth.length()==0){
			// 没有登录不能获取数据
			return;
		}
		
		this.goodsId = goodsId;
		this.num=num;
		this.size=size;
		this.price=price;
	}
	
	@Override
	protected String getUrl() {
		return GolfHousekeeper.protocolHost + "/api/goods_order_add";
	}

	@Override
	protected void parseResponse(JSONObject json) {
		if(json!=null && !json.isNull("msg")){
			JSONObject msg = json.optJSONObject("msg");
			
			if(msg==null){
				return;
			}else{
				// optString gives the empty string when orderId is missing, so getOrderId stays
				// null only if no msg object came back.
				orderId = msg.optString(orderIdKey);
			}
		}
	}

	@Override
	protected JSONObject buildParams() throws JSONException {
		JSONObject json = new JSONObject();

		json.put("auth", auth);
		json.put("goodsId", goodsId);
		json.put("num", num);
		json.put("size", size);
		json.put("aPrice", price);

		return json;
	}

	public String getOrderId() {
		return orderId;
	}
	
}
