/*
 * Sends the invite request for a comma-joined number string off the UI thread. It posts message 1
 * with "true" or "false", except that a not-found reply from the server posts 2024 instead.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.InviteProtocol;

/**
 * 通讯录想通讯录发送邀请的异步线程
 */
	class SendInviteThread extends Thread{
		final RecommendToFriendsActivity activity;
		
		String mobileNum;
		String message;
		public SendInviteThread(RecommendToFriendsActivity activity, String mobileNum) {
			this.activity = activity;
			this.mobileNum = mobileNum;
			// The invite text is always empty here; only the numbers change from one thread to the
			// next.
			message = "";
		}
		
		@Override
		public void run() {
			
			InviteProtocol contactor = new InviteProtocol(mobileNum, message);
			contactor.execute();
			
			String resultStr = "";
			if (contactor.isSuccess()) {
				
				resultStr = "true";
			}else{
				resultStr = "false";
				if(contactor.isNotFound()){
					Message msg = new Message();
					msg.what = 2024;
					activity.handler.sendMessage(msg); 
					
					return;
				}
			}
			Message msg = new Message();
			msg.what = 1;
			msg.obj = resultStr;		
			activity.handler.sendMessage(msg);
		}
	}
