/*
 * Starts a forgotten-password reset by posting the mobile number to the first reset endpoint,
 * keeping the reply's "msg" text in message.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SendResetCodeRequest extends BaseRequest {

    String mobile, message;
    public SendResetCodeRequest(String mobile) {
        // A blank number leaves mobile null, and org.json's put with a null value removes the key,
        // so the request then has no "mobile" field.
        if(!StringUtil.isBlank(mobile)) {
            this.mobile = mobile;
        }
    }

    @Override
    protected String getUrl() {
        return GolfHousekeeper.protocolHost + "/api/pwd_forget_1";
    }

    @Override
    protected void parseResponse(JSONObject json) {
        if (json != null && !json.isNull("msg")) {
            message = json.optString("msg");
        }
    }

    @Override
    protected JSONObject buildParams() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("mobile", mobile);
        return obj;
    }
}
