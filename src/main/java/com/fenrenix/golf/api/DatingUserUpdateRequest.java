/*
 * Sends a profile update built from a caller's map plus the stored auth value. parseResponse does
 * nothing, so succeeded stays false within this class.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DatingUserUpdateRequest extends BaseRequest {
	public boolean succeeded = false;
	private Map params = new HashMap();
	private String auth;

	public DatingUserUpdateRequest(Map params) {
		this.params = params;
		auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
		if (auth != null && auth.length() == 0) {

		}
	}

	@Override
	protected String getUrl() {
		return GolfHousekeeper.protocolHost + "/gapi/user_update";
	}

	@Override
	protected void parseResponse(JSONObject jsonObject) {

	}

	@Override
	protected JSONObject buildParams() throws JSONException {
		JSONObject obj = new JSONObject();
		obj.put("auth", auth);
		obj.put("apptype", "");
		// avatar is optional and trimmed, and the text fields below are copied as given.
		if (params.get("avatar") != null) obj.put("avatar", params.get("avatar").toString().trim());
		// almost, birth and gender must be present and numeric, or these lines throw. birth is
		// sent as a long.
		obj.put("almost", Integer.parseInt(params.get("almost").toString()));
		obj.put("birth", Long.parseLong(params.get("birth").toString()));
		obj.put("gender", Integer.parseInt(params.get("gender").toString()));
		obj.put("job", params.get("job"));
		obj.put("more", params.get("more"));
		obj.put("name", params.get("name"));
		obj.put("nick", params.get("nick"));
		obj.put("tag", params.get("tag"));

		return obj;
	}
}
