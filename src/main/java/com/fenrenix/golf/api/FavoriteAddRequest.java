/*
 * Adds a site to the user's favorites on the server and, when isSuccess reports success, marks it
 * as a favorite in the local SiteDao store.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.SiteDao;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加收藏
 */
public class FavoriteAddRequest extends BaseRequest {
	/**
	 * This initialiser runs before the constructor body, so the login check there sees the stored
	 * token; with no token, siteId stays null.
	 */
	String auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
    String siteId;

    public FavoriteAddRequest(String siteId) {
        if (auth == null || auth.length() == 0) {
            return;
        }
        this.siteId = siteId;
    }

    @Override
    protected String getUrl() {
        return GolfHousekeeper.protocolHost + "/api/favorite_add";
    }

    @Override
    protected void parseResponse(JSONObject jsonObject) {
        if (jsonObject == null) return;
        jsonObject.optString("msg");
        if (isSuccess()) {
            SiteDao.addFavorite(siteId);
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
