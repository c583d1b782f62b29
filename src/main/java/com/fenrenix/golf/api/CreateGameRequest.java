/*
 * Posts the fields of a DatingGame to the create-game endpoint, together with the login auth token
 * read from shared preferences. The reply is not parsed, so succeeded keeps its initial false
 * value.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.DatingGame;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建活动的接口
 */
public class CreateGameRequest extends BaseRequest {
	public boolean succeeded = false;
	private DatingGame game = new DatingGame();
	private String auth;

	public CreateGameRequest(DatingGame game) {
		this.game = game;
		// The token defaults to an empty string when no login is stored, and buildParams sends it
		// as is, even when empty.
		auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
		if (auth != null && auth.length() == 0) {

		}
	}

	@Override
	protected String getUrl() {
		return GolfHousekeeper.protocolHost + "/gapi/create_game";
	}

	@Override
	protected void parseResponse(JSONObject jsonObject) {

	}

	@Override
	protected JSONObject buildParams() throws JSONException {
		JSONObject params = new JSONObject();
		params.put("auth", auth);
		params.put("siteId", game.get_id());
		params.put("pay", game.getPay());
		params.put("price", game.getPrice());
		params.put("priceType", game.getPriceType());
		params.put("", game.getCar());
		params.put("gamble", game.getGamble());
		params.put("expect", game.getExpect());
		params.put("date", game.getDate());
		params.put("memo", game.getMemo());
		params.put("number", game.getNumber());
		params.put("apptype", "");
		return params;
	}
}
