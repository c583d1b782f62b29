/*
 * Fetches the game list from the server and mirrors it into the local DatingGameDao store.
 * buildParams asks the store for its latest change time and sends it as changeAt unless that value
 * is 400. On a 200 reply, parseResponse wipes the store and saves each entry of the "msg" array as
 * a DatingGame.
 */
package com.fenrenix.golf.api;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.DatingGameDao;
import com.fenrenix.golf.entity.DatingGame;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析活动列表
 */
public class DatingGameListRequest extends BaseRequest {
	public static final String TAG14 = DatingGameListRequest.class
			.getSimpleName();
	
	@Override
	protected String getUrl() {
		return GolfHousekeeper.protocolHost + "/gapi/game_list";
	}

	@Override
	protected void parseResponse(final JSONObject jsonObject) throws JSONException {
		Log.e(TAG14, "jsonObject == " + jsonObject);
		if (jsonObject.getInt("code") == 200) {
			System.out.println(jsonObject.getString("msg"));

			JSONArray From1 = jsonObject.optJSONArray("msg");

			// The store is cleared before the null check on the array, so a 200 reply without a
			// "msg" array leaves it empty.
			DatingGameDao.clearAll();

			if (From1 != null) {
				for (int i = 0; i < From1.length(); i++) {
					Object obj = From1.get(i);
					DatingGameDao.save((DatingGame) JsonUtils.fromJson(obj.toString(),
							DatingGame.class));
				}
			}			
			Log.e("dating test sql", DatingGameDao.findAll(DatingGame.class).toString());
		}

	}

	@Override
	protected JSONObject buildParams() throws JSONException {
		JSONObject params = new JSONObject();
		params.put("apptype", "");
		Log.e(TAG14, "getChangeAt == " + DatingGameDao.findLatestChangeAt());
		if (DatingGameDao.findLatestChangeAt() != 400) {
			params.put("changeAt", DatingGameDao.findLatestChangeAt());
		}
		return params;
	}
}
