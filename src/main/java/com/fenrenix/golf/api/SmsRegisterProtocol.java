package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短信注册协议
 */
public class SmsRegisterProtocol extends BaseRequest {

	private final static String TAG = SmsRegisterProtocol.class.getSimpleName();

	//----------------------------------------请求字段--------------------------------------//

	private String mobile;

	public SmsRegisterProtocol(String mobile) {
		this.mobile = mobile;
	}

	//----------------------------------------声明周期--------------------------------------//

	@Override
	protected String getUrl() {
		return GolfHousekeeper.protocolHost + "/api/sms_register";
	}

	/**
	 * 姓名
	 */
	private String name;

	/**
	 * 性别
	 */
	private String gender;

	@Override
	protected void parseResponse(JSONObject rspJsonObject) {
		if (rspJsonObject != null && rspJsonObject.optJSONObject("msg") != null) {
			JSONObject msgJsonObject = rspJsonObject.optJSONObject("msg");
			// optString yields "" for a missing field. Name and gender stay null when the
			// reply's "msg" is not an object (a failure answers with a text msg).
			name = msgJsonObject.optString("name");
			gender = msgJsonObject.optString("gender");
		}
	}

	@Override
	protected JSONObject buildParams() throws JSONException {
		JSONObject paramsJsonObject = new JSONObject();
		paramsJsonObject.put("mobile", mobile);
		return paramsJsonObject;
	}

	/**
	 * This is null until a reply with "msg" has been parsed.
	 */
	public String getName() {
		return name;
	}

	public String getGender() {
		return gender;
	}
}
