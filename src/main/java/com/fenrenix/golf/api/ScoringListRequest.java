/*
 * Fetches the user's saved scoring cards with the stored login token and appends one
 * ScoringListObject per card to scoringList, read through getList. The msg object maps keys to
 * cards holding _id, time, name and totalPar. All parse errors are caught here, so status keeps
 * the server's code even when the list is incomplete.
 */
package com.fenrenix.golf.api;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.ScoringListObject;
import com.fenrenix.golf.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看计分卡列表
 */
public class ScoringListRequest extends BaseRequest {
    private ArrayList<ScoringListObject> scoringList = new ArrayList<ScoringListObject>();
    public static final String           TAG         = ScoringListRequest.class.getSimpleName();

    public ScoringListRequest() {
    }

    @Override
    protected String getUrl() {
        return GolfHousekeeper.protocolHost + "/api/scoring_list";
    }

    @Override
    protected void parseResponse(JSONObject jsonObject) {
        Log.e(TAG, jsonObject + "");
        try {
            // msg is read before code is checked, so a reply without an msg object adds nothing,
            // whatever its code.
            JSONObject dataObject = jsonObject.getJSONObject("msg");
            if (Integer.parseInt(jsonObject.getString("code")) == 200) {

                Iterator iterator = dataObject.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                   // 得到一个子对象
                    JSONObject nextObject = dataObject.getJSONObject(key);
                    ScoringListObject listObject = new ScoringListObject();
                    // The card's name field is stored as siteName, and totalPar stays as text.
                    listObject._id = nextObject.getString("_id");
                    listObject.time = nextObject.getString("time");
                    listObject.siteName = nextObject.getString("name");
                    listObject.totalPar = nextObject.getString("totalPar");
                    scoringList.add(listObject);
                }
            }

        } catch (Exception e) {

        }
    }

    @Override
    protected JSONObject buildParams() throws JSONException {
        JSONObject result = new JSONObject();
        String auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", null);
        // A blank token leaves an empty object, which BaseRequest still sends as a POST.
        if (!StringUtil.isBlank(auth)) {
            result.put("auth", auth);
        }

        return result;
    }

    public ArrayList getList() {
        // Returns the live list, which each execute appends to without clearing.
        return scoringList;
    }
}
