/*
 * Loads one scoring card by id and fills a ScoringCardObject with its course fields, par arrays,
 * cup names and each player's scores. getString hands each array back as text, which parseIntList
 * and parseStringList split on commas after stripping the brackets. Anything thrown while parsing
 * reaches BaseRequest.execute and becomes status 9003, leaving card partly filled.
 */
package com.fenrenix.golf.api;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.ScoringCardObject;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看计分卡详情
 */
public class ScoringDetailRequest extends BaseRequest {
    public static final String TAG      = ScoringDetailRequest.class.getSimpleName();
    private String             cardId;
    private ScoringCardObject  card     = new ScoringCardObject();

    public ScoringDetailRequest(String id) {

        cardId = id;
    }

    /**
     * Strips brackets and double quotes, splits on commas and parses each trimmed piece, so ["4",
     * 5,3] gives 4, 5, 3. An empty array leaves one empty piece, and parseInt on it throws
     * NumberFormatException.
     */
    private ArrayList parseIntList(String list) {
        String[] parStr = list.replace("[", "").replace("]", "").replace("\"", "").split(",");
        ArrayList<Integer> list2 = new ArrayList<Integer>();
        for (int i = 0; i < parStr.length; i++) {
            list2.add(Integer.parseInt(parStr[i].trim()));
        }
        return list2;
    }

    /**
     * Unlike parseIntList, this keeps the double quotes, so ["A","B"] gives "A" and "B" with their
     * quotes still attached. An empty array yields one empty string.
     */
    private ArrayList parseStringList(String list) {
        String[] parStr = list.replace("[", "").replace("]", "").split(",");
        ArrayList<String> list2 = new ArrayList<String>();
        for (int i = 0; i < parStr.length; i++) {
            list2.add(parStr[i].trim());
        }
        return list2;
    }

    @Override
    protected String getUrl() {
        return GolfHousekeeper.protocolHost + "/api/scoring_detailed";
    }

    @Override
    protected void parseResponse(JSONObject jsonObject) throws JSONException {
        Log.e(TAG, jsonObject + "");
        // A non-200 code leaves card empty without an error, while a missing or non-numeric code
        // throws to execute.
        if (Integer.parseInt(jsonObject.getString("code")) == 200) {
            
            JSONObject msg = jsonObject.getJSONObject("msg");
            card.setTime(msg.getString("time"));
            card.set_id(msg.getString("_id"));
            card.setName(msg.getString("name"));
            card.setOwn(msg.getString("own"));
            card.setSiteid(msg.getString("siteid"));
            card.setFirstsitename(msg.getString("firstsitename"));
            card.setSecondsitename(msg.getString("secondsitename"));

            String nextPars = msg.getString("nextPars");
            card.setNextPars(parseIntList(nextPars));
            // 球洞
            String pars = msg.getString("pars");
            card.setPars(parseIntList(pars));
            // 前9洞的成绩数组
            String firstsitecup = msg.getString("firstsitecup");
            card.setFirstsitecups(parseStringList(firstsitecup));
            // 后9洞的成绩数组
            String secondsitecup = msg.getString("secondsitecup");
            card.setSecondsitecups(parseStringList(secondsitecup));

            ArrayList<ScoringPlayer> scoringPlayers = new ArrayList<ScoringPlayer>();
            // 球员成绩部分
            JSONObject playerObject = msg.getJSONObject("player");
            Iterator iterator = playerObject.keys();
            // Players are keyed objects; each becomes a ScoringPlayer with its name and both score
            // lists, in key iteration order.
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                ScoringPlayer scoringPlayer = new ScoringPlayer();

                JSONObject object = playerObject.getJSONObject(key);
                scoringPlayer.setName(object.getString("name"));
                String values = object.getString("values");
                String nextValues = object.getString("nextValues");

                scoringPlayer.setValues(parseIntList(values));
                scoringPlayer.setNextValues(parseIntList(nextValues));
                scoringPlayers.add(scoringPlayer);
            }
            card.setScoringPlayers(scoringPlayers);
        }
    }

    @Override
    protected JSONObject buildParams() throws JSONException {
        JSONObject result = new JSONObject();
        String auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", null);
        if (!StringUtil.isBlank(auth)) {
            result.put("auth", auth);
        }

        // auth is added only when the stored token is not blank, while id is always sent.
        result.put("id", cardId);
        return result;
    }

    public ScoringCardObject getCard() {
        // Returns the same card object on every call; it is never reset.
        return card;
    }
}
