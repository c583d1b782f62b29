/*
 * Fetches the game list from the butler test endpoint without request parameters. Each element of
 * the reply's "msg" array becomes a Game with its id, name and modification time, appended to the
 * public games list.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.Game;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ButlerGameListRequest extends BaseRequest {
    public List games = new ArrayList();

    @Override
    protected String getUrl() {
        return GolfHousekeeper.protocolHost + "/apitest/butler_game_list";
    }

    @Override
    protected void parseResponse(JSONObject json) throws JSONException {
        JSONArray msg = json.getJSONArray("msg");
        Game game;
        for(int i = 0; i < msg.length(); i++){
            JSONObject obj = (JSONObject) msg.opt(i);
            game = new Game();
            game.setId(obj.getString("id"));
            game.setName(obj.getString("comname"));
            // getLong throws JSONException when "modify" is missing or not numeric, which ends the
            // loop with earlier games already in the list.
            game.setTime(obj.getLong("modify"));
            games.add(game);
        }
    }

    @Override
    protected JSONObject buildParams() {
        return null;
    }
}
