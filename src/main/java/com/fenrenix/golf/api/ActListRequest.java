/*
 * Fetches the activity list and keeps only the activities whose type equals one of the types given
 * to the constructor. buildParams returns null, so BaseRequest.execute sends a GET with no body.
 * parseResponse turns each element of the "msg" array into an ActivitiesInfo, and getActivities
 * returns the ones that matched.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.ActivitiesInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActListRequest extends BaseRequest {

  private String[]  types;

  private List      activityList;
  private ActivitiesInfo activity;

  /**
   * 获取活动列表
   */
  public ActListRequest(String... types) {
    this.types = types;
  }

  @Override
  protected String getUrl() {
    return GolfHousekeeper.protocolHost + "/api/act_list";
  }

  @Override
  protected void parseResponse(JSONObject jsonObject) throws JSONException {
    if (jsonObject != null) {
      if (!jsonObject.isNull("msg")) {
        JSONArray msgArray = jsonObject.getJSONArray("msg");
        if (msgArray != null && msgArray.length() != 0) {
          // The list is created only when msg holds at least one element, so getActivities returns
          // null before execute runs and after an empty or missing msg.
          activityList = new ArrayList();
          for (int i = 0; i < msgArray.length(); i++) {
            JSONObject msg = msgArray.getJSONObject(i);
            if (msg == null) {
              return;
            }
            activity = ActivitiesInfo.fromJSON(msg);

            // An activity is added once for each equal entry in types, so passing the same type
            // twice adds it twice, and with no types nothing is kept.
            for (String type : types) {
              if (activity.type.equals(type)) {
                activityList.add(activity);
              }

            }
          }
        }
      }
    }
  }

  @Override
  protected JSONObject buildParams() {
    JSONObject object = null;
    return object;

  }

  public List getActivities() {
    return activityList;
  }

}
