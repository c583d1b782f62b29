/*
 * Loads the signed-in member's profile in the background and posts it as message 20001. Nothing is
 * sent when no login token is stored. If the remote request fails, the locally saved member with
 * that token is used instead. The exception is a not-found reply from the server, which posts only
 * 2024.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.MemberDao;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.api.UserInfoRequest;
import com.fenrenix.golf.util.StringUtil;

/**
 * 加载用户的资料
 */
class LoadMemberInfoThread extends Thread {

	final PersonalInformationActivity activity;
	
	LoadMemberInfoThread(PersonalInformationActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		
		String memberIdentity = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
		if(StringUtil.isBlank(memberIdentity)){
			return;
		}
		
		MemberInfo member = null;
		
		UserInfoRequest loader = new UserInfoRequest();
		loader.execute();
		
		if(loader.isSuccess()){
			
			member = loader.getMember();
		
		}else{
			
			member = MemberDao.findByAuth(memberIdentity);
			
			if(loader.isNotFound()){
				Message msg = new Message();
				msg.what = 2024;
				activity.handler.sendMessage(msg); 
				
				return;
			}
		}
		
		
		Message msg = new Message();
		msg.what = 20001;
		msg.obj = member;
		activity.handler.sendMessage(msg);
	}
}
