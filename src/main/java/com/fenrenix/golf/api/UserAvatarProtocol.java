/*
 * Sends a new avatar value for the logged-in member. The constructor reads the auth token from
 * preferences, and buildParams sends the token with the avatar.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户头像修改
 */
public class UserAvatarProtocol extends BaseRequest {
	
	//----------------------------------------请求字段--------------------------------------//
	
	private String auth;
	private String avatar;
	
	/**
	 * avatar is kept only when a token is stored; otherwise it stays null and JSONObject.put
	 * leaves the key out of the body.
	 */
	public UserAvatarProtocol(String avatar){
		auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
		if(auth !=null && auth.length() != 0){
			this.avatar=avatar;
		}
		
	}
	
	//----------------------------------------声明周期--------------------------------------//
	
	@Override
	protected String getUrl() {
		return GolfHousekeeper.protocolHost + "/api/user_avatar";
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
		paramsJsonObject.put("avatar", avatar);
		return paramsJsonObject;
	}
}
