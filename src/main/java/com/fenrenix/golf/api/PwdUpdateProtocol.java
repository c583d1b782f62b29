/*
 * Changes the logged-in member's password. buildParams sends the stored auth token with the old
 * and new passwords, and parseResponse keeps the reply's msg text in result.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码协议
 */
public class PwdUpdateProtocol extends BaseRequest {

	private final static String TAG = PwdUpdateProtocol.class.getSimpleName();

	//----------------------------------------请求字段--------------------------------------//

	// 登录身分验证信息
	private String auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
	// 旧密码
	private String oldPwd;
	// 新密码
	private String newPwd;

	/**
	 * The auth argument only decides whether oldPwd and newPwd are stored; the token actually sent
	 * is the field read from the "Member-Login-Auth" preference. When the argument is null or
	 * empty, both passwords stay null and JSONObject.put leaves them out of the body.
	 */
	public PwdUpdateProtocol(String auth, String oldPwd, String newPwd) {
		if (auth != null && auth.length() != 0) {
			this.oldPwd = oldPwd;
			this.newPwd = newPwd;
		}
	}

	//----------------------------------------声明周期--------------------------------------//

	@Override
	protected String getUrl() {
		return GolfHousekeeper.protocolHost + "/api/pwd_update";
	}

	@Override
	protected JSONObject buildParams() throws JSONException {
		JSONObject paramsJsonObject = new JSONObject();
		paramsJsonObject.put("auth", auth);
		paramsJsonObject.put("oldPwd", oldPwd);
		// The new password goes under the key "pwd".
		paramsJsonObject.put("pwd", newPwd);
		return paramsJsonObject;
	}

    /**
     * Holds the reply's msg text and stays null when msg is missing.
     */
    private String result;

    @Override
    protected void parseResponse(JSONObject rspJsonObject) {
        if (rspJsonObject != null && !rspJsonObject.isNull("msg")) {
            result = rspJsonObject.optString("msg");
        }
    }
}
