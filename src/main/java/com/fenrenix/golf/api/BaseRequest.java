/*
 * Runs the request cycle shared by the API calls: a subclass supplies the URL, the JSON parameters
 * and the response parser, and execute calls them in that order. sendRequest deflates the
 * parameters and POSTs them, or sends a GET when there are none, then inflates the reply into
 * responseBody. The public status field carries the outcome. It holds the server's code on a
 * normal reply, or 9001, 9003 or 9004 for failures raised here, and isSuccess, isNotFound and
 * getErrorMsgResId read it.
 */
package com.fenrenix.golf.api;

import android.util.Log;

import com.aldevel.golf.R;
import com.fenrenix.golf.util.DisplayUtil;
import com.fenrenix.golf.util.ZipUtil;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequest {

  static final String  TAG = BaseRequest.class.getSimpleName();
  /**
   * Starts at 9001 and is overwritten by execute. A reply without a code key leaves whatever value
   * was already here.
   */
  public int      status = 9001;
  public com.google.gson.Gson  gson = new com.google.gson.Gson();
  /**
   * 请求返回的内容，一般为json数据的字符串
   */
  public String responseBody;

  protected abstract String getUrl();

  protected abstract void parseResponse(JSONObject data) throws JSONException;

  protected abstract JSONObject buildParams() throws JSONException;

  protected void sendRequest(JSONObject params) {
    HttpHelper httpHelper = new HttpHelper();
    HttpResult result = null;

    if (params != null) {
      // 只记录参数名，避免把登录凭证和密码写进日志
      Log.i(TAG, this.getClass().getSimpleName() + ">>> " + params.names());
      // The JSON text is compressed with ZipUtil.deflate before the POST, and every reply is
      // passed through inflate, so the server must answer in the same compressed form.
      byte[] paramsData = ZipUtil.deflate(params.toString().getBytes());
      // Both the POST and the GET path pass a retry count of 3 to HttpHelper.
      result = httpHelper.sendPostWithRetry(getUrl(), paramsData, 3);
    } else {
      result = httpHelper.sendGetWithRetry(getUrl(), 3);
    }

    // A statusCode of -1 or missing content marks a network failure: status becomes 9004 and
    // responseBody is left unchanged, which execute checks before parsing.
    if (result.statusCode == -1 || result.content == null) {
      Log.d(this.getClass().getSimpleName(), "http response error: status = " + result.statusCode + ", inputStream = " + result.content);
      status = 9004;
      return;
    }
    byte[] responseData = ZipUtil.inflate(result.content);
    // The bytes are decoded with the platform default charset.
    responseBody = new String(responseData);
  }

  public void execute() {

    JSONObject param = null;
    try {
      // A failure while building parameters sets 9001 and stops before any network call.
      param = buildParams();
    } catch (Exception e) {
      Log.e(this.getClass().getSimpleName(), "getParams error!");
      status = 9001;
      Log.e(this.getClass().getSimpleName(), "Action failed: " + e.getMessage(), e);
      return;
    }

    try {
      sendRequest(param);
      // sendRequest reports a network failure only through status, so this check keeps execute
      // from parsing a responseBody that was never filled by this call.
      if (status == 9004) {
        return;
      }
      Log.e(TAG, this.getClass().getSimpleName() + "<<< " + responseBody);
      JSONObject jsonObject = new JSONObject(responseBody);
      if (!jsonObject.isNull("code")) {
        // The code text is converted by DisplayUtil.parseIntOrDefault with 9001 passed as the
        // fallback.
        status = DisplayUtil.parseIntOrDefault(jsonObject.getString("code"), 9001);
      }
      try {
        // parseResponse runs even when code is not 200. Only exceptions it lets escape are turned
        // into 9003; subclasses that catch their own errors keep the server's code.
        parseResponse(jsonObject);
      } catch (Exception e) {
        status = 9003;
        Log.e(this.getClass().getSimpleName(), "handleJSON error: " + e.getMessage(), e);
      }

    } catch (Exception e) {
      // Reached, for example, when responseBody is not valid JSON; it overwrites any earlier
      // status with 9001.
      status = 9001;
      Log.e(this.getClass().getSimpleName(), "Action failed: " + e.getMessage(), e);
    }
  }

  public boolean isSuccess() {
    return 200 == status;
  }

  public boolean isNotFound() {
    return 404 == status;
  }

  /**
   * Maps status to a string resource id. The server codes 401 to 410 and 500 and the codes 9001,
   * 9003 and 9004 each have their own message; any other value, including 200, gets the
   * unknown-error message.
   */
  public int getErrorMsgResId() {
    int result = 0;
    switch (status) {
    case 401:
      result = R.string.error_msg_user_exist;
      break;
    case 402:
      result = R.string.error_msg_mobile_verify_code;
      break;
    case 403:
      result = R.string.error_msg_mobile_pwd;
      break;
    case 404:// 因为用户认证失败，token的key值无效
      result = R.string.error_msg_token_invalid;
      break;
    case 405:
      result = R.string.error_msg_repeat_order;
      break;
    case 406:
      result = R.string.error_msg_repeat_comment;
      break;
    case 407:
      result = R.string.error_msg_site_not_exist;
      break;
    case 408:
      result = R.string.error_msg_order_delete;
      break;
    case 409:
      result = R.string.error_msg_old_pwd_fail;
      break;
    case 410:
      result = R.string.error_msg_order_not_exist;
      break;
    case 500:
      result = R.string.error_msg_server;
      break;
    case 9001:
      result = R.string.error_msg_inner;
      break;
    case 9003:
      result = R.string.error_msg_parse_json;
      break;
    case 9004:
      result = R.string.error_msg_net_fail;
      break;
    default:
      result = R.string.error_msg_unknown;
      break;
    }

    return result;
  }
}
