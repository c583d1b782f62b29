/*
 * Submits a new membership card listing for the logged-in member. The constructor stores the
 * release only when an auth token exists. buildParams copies its name, price, validity, annual
 * fee, phone and description beside the auth. parseResponse sets success when the response code
 * parses to 200.
 */
package com.fenrenix.golf.api;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.MemberShipRlease;

import org.json.JSONException;
import org.json.JSONObject;

public class MembershipReleaseRequest extends BaseRequest {
	private String  auth;
	private MemberShipRlease release;
	public boolean success;
	
	public  MembershipReleaseRequest(MemberShipRlease release) {
		auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
		if(auth == null || auth.length() == 0){
			return;
		}
		this.release = release;
	}
	
	@Override
	protected String getUrl() {
		return GolfHousekeeper.protocolHost + "/api4/membership_release";
	}

	@Override
	protected void parseResponse(JSONObject json) {
		Log.e("TAG",""+json);
		try{
			
			int code =Integer.parseInt(json.getString("code"));
			if(code==200){
				success = true;
			} else {
				success = false;
			}
			
		}catch (Exception e) {
			
		}
	}
	
	@Override
	protected JSONObject buildParams() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("auth", auth);
		json.put("name", release.name);
		json.put("price", release.price);
		json.put("validity", release.validity);
		json.put("annualFee", release.annualFee);
		json.put("phone", release.phone);
		json.put("describe", release.describe);
		return json;
	}
}
