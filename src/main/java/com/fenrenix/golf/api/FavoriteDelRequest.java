/*
 * Removes a site from the user's favorites on the server and, when isSuccess reports success,
 * removes it from the local SiteDao favorites too.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.SiteDao;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除收藏
 */
public class FavoriteDelRequest extends BaseRequest {
	private String auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
    private String siteId;

    public FavoriteDelRequest(String siteId) {
        // Without a stored login token the constructor returns early, so siteId stays null and a
        // null id is sent and passed to removeFavorite.
        if (auth == null || auth.length() == 0) {
            return;
        }
        this.siteId = siteId;
    }

    @Override
    protected String getUrl() {
        return GolfHousekeeper.protocolHost + "/api/favorite_del";
    }

    @Override
    protected void parseResponse(JSONObject jsonObject) {
        if (jsonObject == null) return;
        if (isSuccess()) {
            SiteDao.removeFavorite(siteId);
        }
    }

    @Override
    protected JSONObject buildParams() throws JSONException {
        JSONObject params = new JSONObject();
        params.put("auth", auth);
        params.put("siteId", siteId);
        return params;
    }
}
