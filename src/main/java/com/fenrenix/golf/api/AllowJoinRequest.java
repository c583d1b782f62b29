/*
 * Sends a game id and a user id to the allow-join endpoint, adding the stored login token only
 * when it is not blank. The constructor's values feed buildParams, and parseResponse keeps the
 * server's message in result when the reply code is 200.
 */
package com.fenrenix.golf.api;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 同意用户加入活动
 */
public class AllowJoinRequest extends BaseRequest {
	private static final String TAG17 = AllowJoinRequest.class.getSimpleName();
	private String gameId;
	private String userId;

	public AllowJoinRequest(String id, String user) {
		gameId = id;
		userId = user;
	}

	@Override
	protected String getUrl() {
		return GolfHousekeeper.protocolHost + "/gapi/allow_join";
	}

	public String result;

	@Override
	protected void parseResponse(JSONObject jsonObject) throws JSONException {
		Log.e(TAG17, jsonObject.toString());
		// Any other code leaves result null; a missing or non-numeric code makes getInt throw
		// JSONException out of this method.
		if (jsonObject.getInt("code") == 200) {
			result = jsonObject.getString("msg");
		}

	}

	@Override
	protected JSONObject buildParams() throws JSONException {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", null);
		if (!StringUtil.isBlank(auth)) {
			params.put("auth", auth);
		}
		
		params.put("gameId", gameId);
		params.put("userId", userId);
		params.put("apptype", "");
		return params;
	}
}
