/*
 * Loads one membership card's details by id. buildParams sends the id. parseResponse maps the msg
 * object into a MemberShipInfo through JsonUtils only when the code field parses to 200.
 * getMembership then returns it, or null otherwise.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.MemberShipInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class MembershipInfoRequest extends BaseRequest {
	/** 会员卡id */
	private String  membershipId;
	private MemberShipInfo  membership;
	
	public MembershipInfoRequest(String membershipId) {
		this.membershipId = membershipId;
	}
	
	@Override
	protected String getUrl() {
		return GolfHousekeeper.protocolHost + "/api4/membership_info";
	}

	@Override
	protected void parseResponse(JSONObject json) {
		try {
            if (json != null && !json.isNull("msg")) {
	            int code = Integer.parseInt(json.getString("code"));
	            if(code == 200){
	            	membership = (MemberShipInfo) JsonUtils.fromJson(json.getString("msg"), MemberShipInfo.class);
	            }
            }
        } catch (Exception e) {}
	}
	
	@Override
	protected JSONObject buildParams() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("membershipId", membershipId);
		return json;
	}

	public MemberShipInfo getMembership() {
		return membership;
	}
}
