/*
 * Fetches rankings for one site with the stored login token, mirrors each returned entry into the
 * local RankDao store and exposes them through getRankList. The six summary values in msg are
 * copied onto every entry. When msg has no datas, they go onto a single summary-only entry
 * instead.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.RankDao;
import com.fenrenix.golf.entity.RankInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RankListRequest extends BaseRequest {

  private String       siteId;
  private String       auth;
  private List         rankList;

  /**
   * 获取排名列表
   * 
   * @param siteId
   */

  public RankListRequest(String siteId) {
    auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
    // Without a stored token, siteId and rankList stay null. parseResponse then fails when it adds
    // an entry, execute turns that into 9003, and getRankList returns null.
    if (auth != null && auth.length() != 0) {
      this.siteId = siteId;
      rankList = new ArrayList();
    }
  }

  @Override
  protected String getUrl() {

    return GolfHousekeeper.protocolHost + "/api/rank_list";

  }

  @Override
  protected void parseResponse(JSONObject jsonObject) throws JSONException {
    if (jsonObject != null) {

      JSONObject msgObject = jsonObject.optJSONObject("msg");
      if (msgObject != null) {
        RankInfo myRankInfo = null;
        // optDouble yields NaN for a missing or non-numeric key, so absent ranks become NaN
        // floats.
        float rank = (float) msgObject.optDouble("rank");
        float lrank = (float) msgObject.optDouble("lrank");
        float frank = (float) msgObject.optDouble("frank");
        float crank = (float) msgObject.optDouble("crank");
        float hrank = (float) msgObject.optDouble("hrank");
        float erank = (float) msgObject.optDouble("erank");
       
        // With no datas, the list gets one RankInfo carrying only the six values, with no siteId
        // or rankId set.
        if (msgObject.isNull("datas")) {
          myRankInfo = new RankInfo();
          myRankInfo.rank = rank;
          myRankInfo.lrank = lrank;
          myRankInfo.frank = frank;
          myRankInfo.crank = crank;
          myRankInfo.hrank = hrank;
          myRankInfo.erank = erank;
          rankList.add(myRankInfo);
        } else {

          JSONArray datas = msgObject.optJSONArray("datas");

          for (int i = 0; i < datas.length(); i++) {
            JSONObject data = datas.getJSONObject(i);
            RankInfo result = RankInfo.fromJson(data);
            result.siteId = siteId;
            result.rank = rank;
            result.lrank = lrank;
            result.frank = frank;
            result.crank = crank;
            result.hrank = hrank;
            result.erank = erank;

            // Upserts by rankId. A new id is saved, while an existing one reuses the stored
            // identity so that modify updates that row instead of adding another.
            RankInfo existFavoriteInfo = RankDao.findByRankId(result.rankId);
            if (existFavoriteInfo == null) {
              RankDao.save(result);
            } else {
              result.identity = existFavoriteInfo.identity;
              RankDao.modify(result);
            }
            rankList.add(result);
          }

        }
      }

    }

  }

  @Override
  protected JSONObject buildParams() throws JSONException {

    JSONObject object = new JSONObject();

    object.put("auth", auth);
    object.put("siteId", siteId);

    return object;
  }

  public List getRankList() {
    return rankList;
  }

}
