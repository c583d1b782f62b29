package com.fenrenix.golf.api;

import android.content.SharedPreferences;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的账号-登录请求
 */
public class LoginRequest extends BaseRequest {
	private static final String TAG2 = LoginRequest.class.getSimpleName();
	/** 手机号 */
	private String mobile;
	/** 明文密码 */
	private String password;

	/**
	 * 
	 * @param mobile
	 *            手机号
	 * @param password
	 *            明文密码
	 */
	public LoginRequest(String mobile, String password) {
		this.mobile = mobile;
		this.password = password;
	}

	@Override
	protected String getUrl() {
		return GolfHousekeeper.protocolHost + "/api/user_login";
	}

	@Override
	protected void parseResponse(JSONObject json) throws JSONException {
		// The returned auth is stored as Member-Login-Auth, the key the other requests read to
		// decide whether the member is logged in. commit writes synchronously, so it can be read
		// once this returns.
		// A failed login answers with a text msg: nothing to store, and the server code stays.
		if (json.optJSONObject("msg") == null) return;
		String auth = json.getJSONObject("msg").getString("auth");
		
		SharedPreferences.Editor editor = GolfHousekeeper.preferences.edit();
		editor.putString("Member-Login-Auth", auth);
		editor.commit();
	}

	@Override
	protected JSONObject buildParams() throws JSONException {
		JSONObject json = new JSONObject();

		json.put("mobile", mobile);
		// The password goes out exactly as passed in.
		json.put("password", password);

		return json;
	}

}
