/*
 * Requests one game's details by id from the butler test endpoint. buildParams sends the id given
 * to the constructor. parseResponse expects "msg" to be an object holding a "standard" string and
 * a "scores" array, and copies eight string fields of each score into a new GameScoreUser appended
 * to scores.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.GameScoreUser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameInfoRequest extends BaseRequest {
    public String standard;
    public List scores = new ArrayList();
    private String id;

    public GameInfoRequest(String id) {
        this.id = id;
    }

    @Override
    protected String getUrl() {
        return GolfHousekeeper.protocolHost + "/apitest/butler_game_info";
    }

    @Override
    protected void parseResponse(JSONObject json) throws JSONException {
        JSONObject msg = json.getJSONObject("msg");
        standard = msg.getString("standard");
        JSONArray array = msg.getJSONArray("scores");
        GameScoreUser scoreUser;
        for(int i = 0; i < array.length(); i++) {
        	// The cast throws ClassCastException if an element is not an object. A missing field
        	// makes getString throw JSONException. Either ends parsing partway, with earlier rows
        	// kept in scores.
        	JSONObject obj = (JSONObject) array.opt(i);
            scoreUser = new GameScoreUser();
            scoreUser.setRank(obj.getString("rank"));
            scoreUser.setName(obj.getString("name"));
            scoreUser.setHoles(obj.getString("holes"));
            scoreUser.setOut(obj.getString("out"));
            scoreUser.setIn(obj.getString("in"));
            scoreUser.setGross(obj.getString("gross"));
            scoreUser.setPeoria(obj.getString("peoria"));
            scoreUser.setNet(obj.getString("net"));
            scores.add(scoreUser);
        }
    }

    @Override
    protected JSONObject buildParams() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", id);
        return json;
    }
}
