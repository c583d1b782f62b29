/*
 * Asks the server for its sync version with no parameters and parses msg.ver as a float into
 * version. A missing field throws JSONException and non-numeric text throws NumberFormatException,
 * either leaving version at 0.
 */
package com.fenrenix.golf.api;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionRequest extends BaseRequest {
	 
	 public float version;

	@Override
	protected String getUrl() {
		 return GolfHousekeeper.protocolHost + "/api3/synver";
	}

	@Override
	protected void parseResponse(JSONObject json) throws JSONException {
		Log.e("IVersion",""+json);
		 JSONObject obj = json.getJSONObject("msg");
		 version = Float.parseFloat(obj.getString("ver"));
	}

	@Override
	protected JSONObject buildParams() {
		return null;
	}
	
}
