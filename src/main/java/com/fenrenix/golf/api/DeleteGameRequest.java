/*
 * Asks the server to delete a game by id, adding the stored login token only when it is not blank.
 * On a 200 reply the server's message is kept in result; otherwise result stays null.
 */
package com.fenrenix.golf.api;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteGameRequest extends BaseRequest {
	private static final String TAG18 = QuitGameRequest.class.getSimpleName();
	private String gameId;

	public DeleteGameRequest(String id) {
		gameId = id;
	}

	@Override
	protected String getUrl() {
		return GolfHousekeeper.protocolHost + "/gapi/delete_game";
	}

	public String result;

	@Override
	protected void parseResponse(JSONObject jsonObject) throws JSONException {
		Log.e(TAG18, jsonObject.toString());
		if (jsonObject.getInt("code") == 200) {
			result = jsonObject.getString("msg");
		}

	}

	@Override
	protected JSONObject buildParams() throws JSONException {
		JSONObject params = new JSONObject();
		// With a null default, a user with no stored login sends no auth key at all.
		String auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", null);
		if (!StringUtil.isBlank(auth)) {
			params.put("auth", auth);
		}				
		
		params.put("gameId", gameId);
		params.put("apptype", "");
		return params;
	}
}
