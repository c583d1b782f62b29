/*
 * Registers a user by posting mobile, nick, name, code and password to user_add. BaseRequest sets
 * status from the reply's code, which getErrorMsgResId maps for codes such as 401 and 402, and
 * parseResponse keeps the reply's msg text in message.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAddRequest extends BaseRequest {

  String             nick;
  String             name;
  String             password;
  String             code;
  String             mobile;
  private static final String TAG3            = UserAddRequest.class.getSimpleName();

  String message;

  /**
   * 添加用户
   */
  public UserAddRequest(String nick2, String name2, String password2, String code2, String mobile2) {
    this.nick = nick2;
    this.name = name2;
    this.password = password2;
    this.code = code2;
    this.mobile = mobile2;
  }

  @Override
  protected String getUrl() {

    return GolfHousekeeper.protocolHost + "/api/user_add";

  }

  @Override
  protected void parseResponse(JSONObject jsonObject) {
    if (jsonObject != null) {

      if (!jsonObject.isNull("msg")) {
        // message stays null when msg is absent or null.
        message = jsonObject.optString("msg");
      }
    }

  }

  @Override
  protected JSONObject buildParams() throws JSONException {
    JSONObject object = new JSONObject();
    object.put("mobile", mobile);
    object.put("nick", nick);
    object.put("name", name);
    object.put("code", code);
    object.put("password", password);
    return object;

  }

}
