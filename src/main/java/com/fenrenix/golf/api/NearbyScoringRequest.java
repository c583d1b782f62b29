/*
 * Asks the server for scoring-card course data around the location stored in preferences and turns
 * the reply into a BundleScoringSite. buildParams sends the coordinates only when both are
 * positive. parseResponse fills nearbySite from the "nearby" entry and appends every course under
 * "sites" to the sites list, each with its holes grouped per sub-course, then stores both in
 * bundle. Parse errors are caught and logged inside parseResponse, so BaseRequest never sets 9003
 * here and status alone does not show whether the bundle was filled.
 */
package com.fenrenix.golf.api;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.BundleScoringSite;
import com.fenrenix.golf.entity.ScoringBallPark;
import com.fenrenix.golf.entity.ScoringSite;
import com.fenrenix.golf.util.DisplayUtil;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 计分卡的附近请求
 * 
 */
public class NearbyScoringRequest extends BaseRequest {

    public static final String   TAG        = NearbyScoringRequest.class.getSimpleName();
    /**
     * nearbySite, sites and bundle are created once per request object and filled in place.
     */
    public ScoringSite           nearbySite = new ScoringSite();
    public ArrayList<ScoringSite>       sites      = new ArrayList<ScoringSite>();
    public BundleScoringSite     bundle     = new BundleScoringSite();

    public NearbyScoringRequest() {
    }

    @Override
    protected String getUrl() {
        return GolfHousekeeper.protocolHost + "/api/scoring";
    }

    @Override
    protected void parseResponse(JSONObject jsonObject) {
        Log.e(TAG, jsonObject+"");
        // A missing msg leaves all three empty.
        if (jsonObject == null || jsonObject.isNull("msg")) {
            return;
        }
        try {
            // Only a code of 200 is parsed; the code is read again here, separately from
            // BaseRequest.status.
            if (Integer.parseInt(jsonObject.getString("code")) == 200) {
            JSONObject dataObject = jsonObject.getJSONObject("msg");
            JSONObject nearby = dataObject.getJSONObject("nearby");
            nearbySite.setSiteid(nearby.getString("siteid"));// 球场ID
            nearbySite.setName(nearby.getString("name"));
            nearbySite.setCity(nearby.getString("city"));
            // Builds a list of lists: each key of ballPark becomes one inner list, and each key
            // inside that one ScoringBallPark with ballPark, PAR, CUP and num. For example,
            // {"A":{"1":{...},"2":{...}}} yields one inner list of two holes, in the JSONObject's
            // key iteration order.
            ArrayList<ArrayList<ScoringBallPark>> parksAll = new ArrayList<ArrayList<ScoringBallPark>>();
            JSONObject ballPark = nearby.getJSONObject("ballPark");
            Iterator iterator = ballPark.keys();
            while (iterator.hasNext()) {
                String key1 = (String) iterator.next();
                ArrayList<ScoringBallPark> scoringBallParks = new ArrayList<ScoringBallPark>();
                JSONObject object = ballPark.getJSONObject(key1);
                Iterator iterator2 = object.keys();
                while (iterator2.hasNext()) {
                    String key2 = (String) iterator2.next();
                    JSONObject object2 = object.getJSONObject(key2);
                    ScoringBallPark scoringBallPark = new ScoringBallPark();
                    scoringBallPark.ballPark = object2.getString("ballPark");
                    scoringBallPark.PAR = object2.getString("PAR");
                    scoringBallPark.CUP = object2.getString("CUP");
                    scoringBallPark.num = object2.getInt("num");
                    scoringBallParks.add(scoringBallPark);
                }
                parksAll.add(scoringBallParks);
            }
            nearbySite.setBallparks(parksAll);
            //附近的球场集合
            JSONObject sites = dataObject.getJSONObject("sites");
            // The local JSONObject named sites shadows the field, which is why the additions below
            // go through this.sites.
            iterator = sites.keys();
            // Each course under sites is parsed with the same nested ballPark layout as the nearby
            // course and appended to this.sites. The list is never cleared, so a second execute on
            // the same object appends again.
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                ScoringSite scoringSite = new ScoringSite();
                ArrayList<ArrayList<ScoringBallPark>> parksAll2 = new ArrayList<ArrayList<ScoringBallPark>>();
                JSONObject siteObject = sites.getJSONObject(key);
                scoringSite.setSiteid(siteObject.getString("siteid"));// 球场ID
                scoringSite.setName(siteObject.getString("name"));
                scoringSite.setCity(siteObject.getString("city"));
                JSONObject ballPark2 = siteObject.getJSONObject("ballPark");
                Iterator iterator3 = ballPark2.keys();
                while (iterator3.hasNext()) {
                    String key2 = (String) iterator3.next();

                    ArrayList<ScoringBallPark> scoringBallParks = new ArrayList<ScoringBallPark>();
                    JSONObject object2 = ballPark2.getJSONObject(key2);
                    Iterator iterator4 = object2.keys();
                    while (iterator4.hasNext()) {
                        String key3 = (String) iterator4.next();
                        JSONObject object3 = object2.getJSONObject(key3);
                        ScoringBallPark scoringBallPark = new ScoringBallPark();
                        scoringBallPark.ballPark = object3.getString("ballPark");
                        scoringBallPark.PAR = object3.getString("PAR");
                        scoringBallPark.CUP = object3.getString("CUP");
                        scoringBallPark.num = object3.getInt("num");
                        scoringBallParks.add(scoringBallPark);
                    }
                    parksAll2.add(scoringBallParks);
                }
                scoringSite.setBallparks(parksAll2);
                this.sites.add(scoringSite);
            }
          
            // These two calls run only after every course has been parsed. Any exception leaves
            // bundle without them, while nearbySite and sites may hold partial data.
            bundle.setScoringSite(nearbySite);
            bundle.setScoringSites(this.sites);
            }
        } catch (Exception e) {

            // Because the exception is swallowed here, status keeps the server's code even when
            // parsing failed.
            Log.e(TAG, "接收数据异常：" + e);

        }

    }

    @Override
    protected JSONObject buildParams() throws JSONException {
        JSONObject result = new JSONObject();

        // 经纬度
        String lats = GolfHousekeeper.preferences.getString("Location_Latitude", null);// 纬度
        String lngs = GolfHousekeeper.preferences.getString("Location_Longitude", null);// 经度

        // Missing or unparsable preference values fall back to the -1.00 passed as the default.
        Double la = DisplayUtil.parseDouble(lats, -1.00);
        Double ln = DisplayUtil.parseDouble(lngs, -1.00);

        // Both values must be above zero to send loc; for example, latitude 31.2 and longitude
        // 121.5 give "31.2,121.5". Otherwise an empty object is returned, and because it is not
        // null BaseRequest still sends a POST rather than a GET.
        if (la > 0 && ln > 0) {
            result.put("loc", la + "," + ln);

        }

        return result;
    }

    /**
     * 返回数据对象
     * @return 解析出来的数据
     */
    public BundleScoringSite getBundleSite() {
        // Never null; it stays empty until a reply with code 200 is fully parsed.
        return bundle;
    }
}
