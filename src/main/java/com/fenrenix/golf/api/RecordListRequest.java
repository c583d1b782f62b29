/*
 * Fetches the user's record list with the stored login token, replaces the locally stored
 * ResultInfo rows with it and keeps the parsed entries in resultList.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.ResultDao;
import com.fenrenix.golf.entity.ResultInfo;
import com.fenrenix.golf.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordListRequest extends BaseRequest {

  private String     auth;
  private ResultInfo result;
  private List       resultList;

  /**
   * 获取战绩列表
   */
  public RecordListRequest() {
    auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
    if (auth != null && auth.length() == 0) {
    }
  }

  @Override
  protected String getUrl() {
    return GolfHousekeeper.protocolHost + "/api/record_list";
  }

  @Override
  protected void parseResponse(JSONObject jsonObject) throws JSONException {
    if (jsonObject != null) {
      if (!jsonObject.isNull("msg")) {
        // A msg whose text StringUtil.isBlank judges blank is skipped. Any other value reaches
        // getJSONArray, which throws into 9003 when msg is not an array.
        if (!StringUtil.isBlank(jsonObject.optString("msg"))) {
          JSONArray msgArray = jsonObject.getJSONArray("msg");
          // msgArray为空时，不做处理
          if (msgArray != null && msgArray.length() != 0) {
            // Clearing before the batch insert makes the stored table match the server's list. An
            // empty array keeps the old rows and leaves resultList untouched, which is null on a
            // new object.
            ResultDao.clearAll();
            resultList = new ArrayList();
            // recordResult and resultList hold the same ResultInfo objects; recordResult is the
            // one handed to the batch insert.
            List recordResult = new ArrayList();
            for (int i = 0; i < msgArray.length(); i++) {
              JSONObject msg = msgArray.getJSONObject(i);
              result = ResultInfo.fromJson(msg);
              recordResult.add(result);
              resultList.add(result);
            }
            ResultDao.batchInsert(recordResult, ResultInfo.class);
          }
        }
      }
    }
  }

  @Override
  protected JSONObject buildParams() throws JSONException {
    JSONObject object = new JSONObject();

    object.put("auth", auth);
    return object;

  }

}
