/*
 * Submits a rating for a site to the rank-add endpoint: rank, lastRank, the frank, crank, hrank
 * and erank values, and a comment. buildParams sends the token from preferences along with the
 * values the constructor kept. When the reply has a non-null "msg", parseResponse copies the same
 * values into a new RankInfo, saves it in RankDao and adds it to rankInfos.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.RankDao;
import com.fenrenix.golf.entity.RankInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RankAddRequest extends BaseRequest {

    private List rankInfos;

    private String authToken;
    private String siteId;
    private float rank;
    private float lastRank;
    private float frank;
    private float crank;
    private float hrank;
    private float erank;
    private String comment;
    private RankInfo rankInfo;

    public RankAddRequest(String auth, String siteId, float rank, float lastRank,
                          float frank, float crank, float hrank, float erank, String comment) {
        // The token sent is always the one from preferences; the auth argument only decides
        // whether the other values are kept.
        authToken = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
        // With a null or empty auth argument, siteId and comment stay null and every float stays
        // 0, and those defaults are what buildParams sends.
        if (auth != null && auth.length() != 0) {
            this.siteId = siteId;
            this.rank = rank;
            this.lastRank = lastRank;
            this.frank = frank;
            this.crank = crank;
            this.hrank = hrank;
            this.erank = erank;
            this.comment = comment;
        }
    }


    @Override
    protected String getUrl() {
        return GolfHousekeeper.protocolHost + "/api/rank_add";
    }

    @Override
    protected void parseResponse(JSONObject jsonObject) {
        if (jsonObject != null && !jsonObject.isNull("msg")) {
            rankInfos = new ArrayList();
            // No site id is copied into this RankInfo, only the rank values and the comment.
            rankInfo = new RankInfo();
            rankInfo.rank = rank;
            rankInfo.lrank = lastRank;
            rankInfo.frank = frank;
            rankInfo.crank = crank;
            rankInfo.hrank = hrank;
            rankInfo.erank = erank;
            rankInfo.comment = comment;
            RankDao.save(rankInfo);
            rankInfos.add(rankInfo);
        }
    }

    @Override
    protected JSONObject buildParams() throws JSONException {
        JSONObject params = new JSONObject();
        params.put("auth", authToken);
        params.put("siteId", siteId);
        params.put("rank", rank);
        params.put("lrank", lastRank);
        params.put("frank", frank);
        params.put("crank", crank);
        params.put("hrank", hrank);
        params.put("erank", erank);
        params.put("comment", comment);
        return params;
    }
}
