/*
 * Fetches all sites of a given type and collects their names and ids into two parallel lists,
 * which getSites returns together in one map. parseResponse parses the "msg" string as a JSON
 * array and appends one name and one id per entry, so index i in both lists refers to the same
 * site.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取全部场地列表的接口
 */
public class SiteListRequest extends BaseRequest {
	public static final String TAG21 = MyGameListRequest.class
			.getSimpleName();
	private String type;
	private ArrayList<String> names = new ArrayList<String>();
	private ArrayList<String> ids = new ArrayList<String>();

	public SiteListRequest(String type) {
		this.type = type;
		// type is dereferenced here, so a null type throws NullPointerException at construction.
		if (type.equals("course")) {
		} else if (type.equals("drivingRange")) {
		}
	}

	@Override
	protected String getUrl() {
		return GolfHousekeeper.protocolHost + "/gapi/site_list_all";
	}

	@Override
	protected void parseResponse(JSONObject jsonObject) throws JSONException {
		String msg = jsonObject.getString("msg");
		JSONArray m = new JSONArray(msg);
		// The lists are never cleared, so parsing a second reply appends to the earlier entries.
		for (int i = 0; i < m.length(); i++) {
			names.add(m.getJSONObject(i).getString("name"));
			ids.add(m.getJSONObject(i).getString(""));
		}
	}

	@Override
	protected JSONObject buildParams() throws JSONException {
		JSONObject params = new JSONObject();
		params.put("type", type);
		params.put("apptype", "");
		return params;
	}

	public Map getSites() {

		Map map = new HashMap();
		map.put("name", names);
		map.put("", ids);
		return map;
	}
}
