/*
 * Sends a profile change for the logged-in member in one of two modes picked by the constructor.
 * The MemberInfo overload sends the whole member through MemberInfo.toJson plus auth. The String
 * overload sends only name plus auth.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.MemberInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUpdateRequest extends BaseRequest {
	/**
	 * Fixed by whichever constructor ran; it decides which body buildParams builds.
	 */
	private boolean isFullUpdate = false; // 是否更新整个个人信息
	
	private String auth;
	private MemberInfo member;
	
	private String name; // 仅修改真实姓名
	
	/** 修改个人信息 */
	public UserUpdateRequest(MemberInfo member){
		this.isFullUpdate = true;
		
		auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
		
		if(auth==null || auth.length()==0){
			// 没有登录不能获取数据
			return;
		}
		
		this.member = member;
	}
	
	/** 修改姓名 */
	public UserUpdateRequest(String realname){
		this.isFullUpdate = false;
		
		auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
		
		if(auth==null || auth.length()==0){
			// 没有登录不能获取数据
			return;
		}
		
		this.name = realname;
	}
	
	@Override
	protected String getUrl() {
		return GolfHousekeeper.protocolHost + "/api/user_update";
	}

	@Override
	protected void parseResponse(JSONObject json) {
		if(json!=null){
			String msg = json.optString("msg");
		}
	}

	@Override
	protected JSONObject buildParams() throws JSONException {
		JSONObject json = null;

		if(isFullUpdate){
			// 修改所有信息
			if(member==null){
				// With no member, as happens when no auth was stored at construction, buildParams
				// returns null instead of a body.
				return null;
			}
			
			json = MemberInfo.toJson(member);
			json.put("auth", auth);
		}else{
			// 修改姓名
			json = new JSONObject();
			
			json.put("name", name);
			json.put("auth", auth);
		}
		
		return json;
	}

}
