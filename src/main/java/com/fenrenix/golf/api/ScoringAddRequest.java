/*
 * Uploads a scoring card built from a ScoringPlayerGroup: course name and id, both par arrays, the
 * two sub-course names, the time and every player's scores, plus a total for the player named 我.
 * parseResponse sets success according to whether the reply's code is 200.
 */
package com.fenrenix.golf.api;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.util.StringUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加计分卡的请求
 */
public class ScoringAddRequest extends BaseRequest {

    private ScoringPlayerGroup playerGroup;
    public  boolean            success;
    public static final String TAG     = ScoringAddRequest.class.getSimpleName();

    /**
     * 添加计分卡
     * 
     * @param playerGroup
     */
    public ScoringAddRequest(ScoringPlayerGroup playerGroup) {
        // 参数是自定义的数据结构
        this.playerGroup = playerGroup;
    }

    /**
     * Adds up the elements, each of which must be an Integer. Any other element throws
     * ClassCastException out of buildParams, which execute records as 9001. An empty list gives 0.
     */
    private int sumValues(ArrayList arrayList) {
        // 用于统计的成绩
        int result = 0;
        for (int j = 0; j < arrayList.size(); j++) {
            result += (Integer) arrayList.get(j);
        }

        return result;

    }

    @Override
    protected String getUrl() {
        return GolfHousekeeper.protocolHost + "/api/scoring_add";
    }

    @Override
    protected void parseResponse(JSONObject jsonObject) {
        Log.e(TAG, jsonObject + "");
        // 后台服务器传过来的code是:200
        try {
            // Errors reading code are swallowed, leaving success false on a new object.
            if (Integer.parseInt(jsonObject.getString("code")) == 200) {
                success = true;
            } else {
                success = false;
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected JSONObject buildParams() throws JSONException {
        JSONObject result = new JSONObject();
        String auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", null);
        if (!StringUtil.isBlank(auth)) {
            result.put("auth", auth);
        }
        result.put("name",
                playerGroup.getScoringSite().getName());

        result.put("_id",
                playerGroup.getScoringSite().getSiteid());

        result.put("pars",// 球洞的数组
                playerGroup.getPars());

        result.put("nextPars",
                playerGroup.getNextPars());

        result.put("firstsitename", playerGroup.getFirstSiteNmae());
        result.put("secondsitename", playerGroup.getSecondSiteNmae());
        // 计分的时间
        result.put("time", playerGroup.getTime());

        // 得分情况
        JSONObject playerJO = new JSONObject();
        for (int i = 0; i < playerGroup.getScoringPlayers().size(); i++) {
            ScoringPlayer scoringPlayer = (ScoringPlayer) playerGroup.getScoringPlayers().get(i);

            JSONObject nextObject = new JSONObject();
            nextObject.put("values", scoringPlayer.getValues());
            nextObject.put("nextValues", scoringPlayer.getNextValues());

            nextObject.put("name", scoringPlayer.getName());
            // Players are keyed by "1" followed by their index, so indexes 0, 1 and 2 give keys
            // 10, 11 and 12, and index 10 gives 110.
            playerJO.put("1" + i, nextObject);
        }
        result.put("player", playerJO);

        for (int j = 0; j < playerGroup.getScoringPlayers().size(); j++) {
            ScoringPlayer scoringPlayer = (ScoringPlayer) playerGroup.getScoringPlayers().get(j);
            // Only a player named exactly 我 gets totalPar. With several such players, the last
            // one's value replaces the earlier ones; with none, the key is absent. For example,
            // values summing to 40 and nextValues summing to 38 give 40 + 38 + 72 = 150.
            if (scoringPlayer.getName().equals("我")) {
                // 统计我的总杆数
                result.put("totalPar", sumValues(scoringPlayer.getValues()) + sumValues(scoringPlayer.getNextValues()) + 72);
            }
        }

        // 日志中不输出登录凭证
        JSONObject logged = new JSONObject(result.toString());
        // logged is a separate copy made by round-tripping through toString, so removing auth from
        // it leaves the object that is sent intact.
        logged.remove("auth");
        Log.e(TAG, logged + "");
        return result;
    }
}
