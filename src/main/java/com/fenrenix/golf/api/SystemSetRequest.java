/*
 * Fetches system settings without parameters and keeps the "share" text from the "msg" object for
 * getShareText.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

public class SystemSetRequest extends BaseRequest {

    private static final String TAG = SystemSetRequest.class.getSimpleName();
    private String shareText;

    @Override
    protected String getUrl() {
        return GolfHousekeeper.protocolHost + "/api/system_set";
    }

    @Override
    protected void parseResponse(JSONObject json) {
        if (json != null && !json.isNull("msg")) {
            JSONObject msgInJson = json.optJSONObject("msg");
            if (msgInJson != null) {
                // optString gives an empty string when "share" is absent; shareText stays null if
                // msg is missing or not an object.
                shareText = msgInJson.optString("share");
            }
        }
    }

    @Override
    protected JSONObject buildParams() {
        return null;
    }

    public String getShareText() {
        return shareText;
    }
}
