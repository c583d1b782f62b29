/*
 * Brings the locally stored favorite flags of sites in line with the server's favorite list. The
 * constructor reads the saved login token and buildParams sends it. parseResponse then collects
 * the site ids under "msg", resets the flag on stored sites outside that set, and sets it on
 * favorites found by id. All changed rows are written in one batch update.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.SiteDao;
import com.fenrenix.golf.entity.SiteDetail;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteListRequest extends BaseRequest {

    private String authToken;
    private String userId;

    public FavoriteListRequest(String userId) {
        this.userId = userId;
        // With no token saved under this key, an empty string is sent as the auth value.
        authToken = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
    }

    @Override
    protected String getUrl() {
        return GolfHousekeeper.protocolHost + "/api/favorite_list";
    }

    @Override
    protected void parseResponse(JSONObject json) throws JSONException {
        if (json != null && !json.isNull("msg")) {
            String msg = json.optString("msg");
            // Only a blank msg string is screened out here; getJSONArray still throws
            // JSONException if msg holds anything other than an array.
            if (msg != null && msg.trim().length() != 0) {
                JSONArray array = json.getJSONArray("msg");
                // An empty array returns before any local row is read or written, so stored
                // favorite flags keep their current values.
                if (array == null || array.length() == 0){
                    return;
                }
                // A set, so a siteId repeated in the reply counts once; entries without siteId are
                // ignored.
                Set<String> favoriteSiteIds = new HashSet<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject siteObject = array.getJSONObject(i);
                    if (!siteObject.isNull("siteId")) {
                        String siteId = siteObject.optString("siteId");
                        favoriteSiteIds.add(siteId);
                    }
                }
                // Sites stored locally that are no longer favorites are cleared; new favorites are marked
                List<SiteDetail> toSave = new ArrayList<>();
                List<SiteDetail> tables = SiteDao.findAll(SiteDetail.class);
                Set<String> favoritedInSubmmary = new HashSet<>();
                // Stored sites in the favorite set are remembered and left as they are; every
                // other stored site is set to 0 and queued, even if it was already 0.
                for (SiteDetail site : tables) {
                    if (favoriteSiteIds.contains(site.siteId)) {
                        favoritedInSubmmary.add(site.siteId);
                        continue;
                    }
                    site.favorite = 0;
                    toSave.add(site);
                }
                // Example: favorites {A, B} and stored sites {A, C} give C cleared, A untouched,
                // and B looked up and marked 1 only if found.
                for (String favoriteSiteId : favoriteSiteIds) {
                    if (!favoritedInSubmmary.contains(favoriteSiteId)) {
                        // Only favorites missing from the stored sites are looked up, and a null
                        // lookup is skipped.
                        SiteDetail site = SiteDao.findBySiteId(favoriteSiteId);
                        if (site != null) {
                            site.favorite = 1;
                            toSave.add(site);
                        }
                    }
                }
                // Cleared and newly marked sites are written together in a single call.
                SiteDao.batchUpdate(toSave, SiteDetail.class);
            }
        }
    }

    @Override
    protected JSONObject buildParams() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("auth", authToken);
        return obj;
    }
}
