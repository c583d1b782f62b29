/*
 * Fetches one game by id and writes the server's copy over the matching entry in the local
 * DatingGameDao store. The request sends the game id, plus the stored login token when one exists.
 * On a 200 reply the "msg" object is mapped to a DatingGame, replaced in the store by its id, and
 * read back for logging.
 */
package com.fenrenix.golf.api;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.DatingGameDao;
import com.fenrenix.golf.entity.DatingGame;
import com.fenrenix.golf.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取某个活动的接口
 */
public class GetGameRequest extends BaseRequest {
	public static final String TAG15 = GetGameRequest.class.getSimpleName();
	private String gameId;

	public GetGameRequest(String id) {
		gameId = id;
	}

	@Override
	protected String getUrl() {
		return GolfHousekeeper.protocolHost + "/gapi/get_game";
	}

	@Override
	protected void parseResponse(JSONObject jsonObject) throws JSONException {
		Log.e(TAG15, jsonObject.toString());
		if (jsonObject.getInt("code") == 200) {
			JSONObject From1 = jsonObject.optJSONObject("msg");  

			DatingGame dg = (DatingGame) JsonUtils.fromJson(From1.toString(), DatingGame.class);
			// The lookup uses the id taken from the reply, not the gameId that was requested.
			DatingGameDao.replace(DatingGameDao.findById(dg.get_id()), dg);
			Log.e(TAG15+"  datinggame  ", DatingGameDao.findById(dg.get_id()).toString());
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
		params.put("apptype", "");
		return params;
	}
}
