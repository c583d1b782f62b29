/*
 * Fetches the logged-in member's profile and stores it locally, keyed by auth. parseResponse
 * builds a MemberInfo from the msg object, stamps the current auth on it, and inserts it or
 * updates the row found by that auth. getMember returns it, or null when msg was not an object.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.MemberDao;
import com.fenrenix.golf.entity.MemberInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoRequest extends BaseRequest {
	private String auth;
	private MemberInfo member;
	
	public UserInfoRequest(){
		auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
		
		if(auth==null || auth.length()==0){
			// 没有登录不能获取数据
			return;
		}
	}
	
	@Override
	protected String getUrl() {
		return GolfHousekeeper.protocolHost + "/api/user_info";
	}

	@Override
	protected void parseResponse(JSONObject json) {
		if (json != null && !json.isNull("msg")) {
			JSONObject msg = json.optJSONObject("msg");
			
			if(msg==null){
				return;
			}else{
				member = MemberInfo.formJson(msg);
				
				// The stored token overwrites any auth set by formJson, so the lookup below, and
				// later MemberDao.findByAuth calls such as the one in OrderListRequest, find this
				// row.
				member.auth = auth;
				
				MemberInfo _member = MemberDao.findByAuth(member.auth);
				
                if (_member == null) {
                	MemberDao.save(member);
                } else {
                	member.identity = _member.identity;
                	MemberDao.modify((member));
                }
			}
		}
	}

	@Override
	protected JSONObject buildParams() throws JSONException {
		JSONObject json = new JSONObject();

		json.put("auth", auth);
		
		return json;
	}

	public MemberInfo getMember() {
		return member;
	}
}
