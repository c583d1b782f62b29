/*
 * Sends an invitation text to a mobile number on behalf of the logged-in member. The constructor
 * reads the auth token from preferences, and buildParams packs auth, mobile and content into the
 * request body.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀请好友协议
 */
public class InviteProtocol extends BaseRequest {
	
	//----------------------------------------请求字段--------------------------------------//
	
	private String auth;
	private String mobile;
	private String content;
	
	/**
	 * mobile and content are kept only when a token is stored; otherwise they stay null and
	 * JSONObject.put leaves those keys out of the body.
	 */
	public InviteProtocol(String mobile,String content){
		auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
		if(auth !=null && auth.length() != 0){
			this.mobile=mobile;
			this.content=content;
		}
		
	}
	
	//----------------------------------------声明周期--------------------------------------//
	
	@Override
	protected String getUrl() {
		return GolfHousekeeper.protocolHost + "/api/invite";
	}

	@Override
	protected void parseResponse(JSONObject rspJsonObject) {
		if (rspJsonObject != null) {
			String msg = rspJsonObject.optString("msg");
		}
	}

	@Override
	protected JSONObject buildParams() throws JSONException {
		JSONObject paramsJsonObject = new JSONObject();
		paramsJsonObject.put("auth", auth);
		paramsJsonObject.put("mobile", mobile);
		paramsJsonObject.put("content", content);
		return paramsJsonObject;
	}
}
