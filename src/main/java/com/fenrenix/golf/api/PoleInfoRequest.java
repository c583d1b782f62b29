/*
 * Loads one pole's details by id, mapping the msg object into a PoleInfo through JsonUtils when
 * the code field parses to 200; getPole returns it, or null otherwise.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.PoleInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class PoleInfoRequest extends BaseRequest {
	/** 杆泡id */
	private String  poleId;
	private PoleInfo pole;
	
	public PoleInfoRequest(String poleId) {
		this.poleId = poleId;
		
	}
	
	@Override
	protected String getUrl() {
		return GolfHousekeeper.protocolHost + "/api4/pole_info";
	}

	@Override
	protected void parseResponse(JSONObject json) {	
		try {
            if (json != null && !json.isNull("msg")) {
	            int code = Integer.parseInt(json.getString("code"));
	            if(code == 200){
	            	pole = (PoleInfo) JsonUtils.fromJson(json.getString("msg"), PoleInfo.class);
	            }
            }
        } catch (Exception e) {}
	}
	
	@Override
	protected JSONObject buildParams() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("poleId", poleId);
		return json;
	}

	public PoleInfo getPole() {
		return pole;
	}
}
