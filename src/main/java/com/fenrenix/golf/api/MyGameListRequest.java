/*
 * Loads the current user's games from the server and replaces the local MyDatingGameDao store with
 * them. The auth token is read from preferences once, at construction, and sent as is. On a 200
 * reply the store is cleared and each element of the "msg" array is saved as a MyDatingGame.
 */
package com.fenrenix.golf.api;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.MyDatingGameDao;
import com.fenrenix.golf.entity.DatingGame;
import com.fenrenix.golf.entity.MyDatingGame;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取我的活动的接口
 */
public class MyGameListRequest extends BaseRequest {
	public static final String TAG16 = MyGameListRequest.class
			.getSimpleName();
	private String auth;

	public MyGameListRequest() {
		// Because the token is read here rather than in buildParams, a login that changes after
		// construction is not picked up.
		auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
		if (auth != null && auth.length() == 0) {

		}
	}

	@Override
	protected String getUrl() {
		return GolfHousekeeper.protocolHost + "/gapi/my_game_list";
	}

	@Override
	protected void parseResponse(JSONObject jsonObject) throws JSONException {
		Log.e(TAG16, "jsonObject == " + jsonObject);
		if (jsonObject.getInt("code") == 200) {
			JSONArray From1 = jsonObject.optJSONArray("msg");

			MyDatingGameDao.clearAll();

			if (From1 != null) {
				for (int i = 0; i < From1.length(); i++) {
					Object obj = From1.get(i);
					MyDatingGameDao.save((MyDatingGame) JsonUtils.fromJson(obj.toString(),
							MyDatingGame.class));
				}
			}
			Log.e("dating test sql", MyDatingGameDao.findAll(DatingGame.class).toString());
		}

	}

	@Override
	protected JSONObject buildParams() throws JSONException {
		JSONObject params = new JSONObject();
		params.put("auth", auth);
		params.put("apptype", "");
		return params;
	}
}
