/*
 * Fetches membership cards for a given time value and turns each msg array entry into a MemberShip
 * through JsonUtils. parseResponse always sets finished, and sets hasData to whether a msg array
 * came back. getMemberships returns the collected list, or null when it is empty.
 */
package com.fenrenix.golf.api;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.MemberShip;
import com.fenrenix.golf.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MembershipListRequest extends BaseRequest {
	
	public boolean finished;
	public boolean hasData;
	
	private int time;
	/**
	 * The list is never reset, so parsing a second response on the same object appends to the
	 * first.
	 */
	private List memberships = new ArrayList();
	
	public MembershipListRequest(int time) {
		this.time = time;
	}
	
	@Override
	protected String getUrl() {
		return GolfHousekeeper.protocolHost + "/api4/membership_list";
	}

	@Override
	protected void parseResponse(JSONObject json) throws JSONException {
		Log.e("TAG",""+json);
		
		// optJSONArray gives null when msg is absent, JSON null or not an array, and that case
		// takes the no-data branch.
		JSONArray msgArray=json.optJSONArray("msg");
		
		if (json != null  && msgArray != null && !StringUtil.isBlank(msgArray.toString())) {
			if(msgArray!=null){
				for(int i=0;i<msgArray.length();i++){
					MemberShip memberShip = (MemberShip) JsonUtils.fromJson(msgArray.get(i).toString(), MemberShip.class);
					memberships.add(memberShip);
	            }
			}
			finished = true;
			// hasData is true for any msg array, even an empty one, while getMemberships still
			// returns null for it.
			hasData = true;
		} else {
			finished = true;
			hasData = false;
		}
	}
	
	@Override
	protected JSONObject buildParams() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("time", time);
		return json;
	}

	public List getMemberships() {
		return memberships.size() > 0 ? memberships : null;
	}
}
