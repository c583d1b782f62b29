/*
 * Uploads edited profile data in the background. On success it writes the profile to the local
 * store, deletes the cached icon, reloads member info from the server and posts 20002 with "true".
 * On failure it posts "false", except when the server reported not found, which posts only 2024.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.dao.MemberDao;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.api.UserInfoRequest;
import com.fenrenix.golf.api.UserUpdateRequest;
import com.fenrenix.golf.util.BitmapUtil;

import java.util.List;

/**
 * 保存用户资料的线程
 *
 */
class  SaveMemberInfoThread extends Thread{
	   MemberInfo memberInfo;

		final PersonalInformationActivity activity;
		
	   public SaveMemberInfoThread(PersonalInformationActivity activity, MemberInfo memberInfo) {
		    this.activity = activity;
		    this.memberInfo = memberInfo;
	   }


		@Override
		public void run() {
			
			UserUpdateRequest creator = new UserUpdateRequest(memberInfo);
			creator.execute();
			
			String resultFromNet = "";
			
			if(creator.isSuccess()){
				List<MemberInfo> list = MemberDao.listAll();
				// Only the first stored row is reused. Its local id and identity are copied in so
				// that modify updates that row instead of adding another.
				if (list != null && list.size() != 0) {
					memberInfo.mId = list.get(0).mId;
					memberInfo.identity = list.get(0).identity;
					MemberDao.modify(memberInfo);
				}else {
					MemberDao.save(memberInfo);
				}
				
				resultFromNet = "true";
				
				BitmapUtil.deleteIcon(memberInfo);
				UserInfoRequest loader = new UserInfoRequest();
				loader.execute();
			}else{
				resultFromNet = "false";
				if(creator.isNotFound()){
					Message msg = new Message();
					msg.what = 2024;
					activity.handler.sendMessage(msg); 
					
					return;
				}
			}
			
			Message msg = new Message();
			msg.what = 20002;
			msg.obj = resultFromNet;
			activity.handler.sendMessage(msg); 
			
		}
	  }
