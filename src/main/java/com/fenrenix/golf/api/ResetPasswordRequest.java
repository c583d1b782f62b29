/*
 * Sends the second step of a forgotten-password reset, posting the mobile number, the received
 * code and the new password as "mobile", "code" and "pwd". Any "msg" text in the reply is kept in
 * message.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordRequest extends BaseRequest {

    String mobile, password, code, message;
    public ResetPasswordRequest(String mobile, String code, String password) {
        this.mobile = mobile;
        this.password = password;
        this.code = code;
    }

    @Override
    protected String getUrl() {
        return GolfHousekeeper.protocolHost + "/api/pwd_forget_2";
    }

    @Override
    protected void parseResponse(JSONObject json) {
        if (json != null && !json.isNull("msg")) {
            // message stays null when the reply has no msg or it is JSON null.
            message = json.optString("msg");
        }
    }

    @Override
    protected JSONObject buildParams() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("mobile", mobile);
        obj.put("code", code);
        obj.put("pwd", password);
        return obj;
    }
}
