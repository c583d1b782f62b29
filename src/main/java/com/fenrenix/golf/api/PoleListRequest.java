/*
 * Fetches poles for a time value, converting each msg array entry into a Pole through JsonUtils.
 * parseResponse always sets finished, and sets hasData when a msg array exists. getPoles returns
 * the list, or null when it is empty.
 */
package com.fenrenix.golf.api;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.Pole;
import com.fenrenix.golf.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PoleListRequest extends BaseRequest {
	
	public boolean finished;
	public boolean hasData;
	
	private int time;
	/**
	 * The list is never reset, so entries pile up across parses on the same object.
	 */
	private List poles = new ArrayList();
	
	public PoleListRequest(int time) {
		this.time = time;
	}
	
	@Override
	protected String getUrl() {
		return GolfHousekeeper.protocolHost + "/api4/pole_list";
	}

	@Override
	protected void parseResponse(JSONObject json) throws JSONException {
		Log.e("TAG",""+json);
		
		JSONArray msgArray=json.optJSONArray("msg");
		
		// A msg that is missing, JSON null or an object goes to the else branch with hasData
		// false, while an empty array still counts as data.
		if (json != null  && msgArray != null && !StringUtil.isBlank(msgArray.toString())) {
			if(msgArray!=null){
				for(int i=0;i<msgArray.length();i++){
					Pole pole = (Pole) JsonUtils.fromJson(msgArray.get(i).toString(), Pole.class);
					poles.add(pole);
	            }
			}
			finished = true;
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

	public List getPoles() {
		return poles.size() > 0 ? poles : null;
	}
}
