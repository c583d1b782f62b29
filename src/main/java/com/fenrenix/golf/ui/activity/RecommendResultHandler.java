/*
 * Handles invite results on the UI thread. Message 1 hides the wait dialog, toasts success when
 * its string payload is "true" and failure otherwise, then closes the screen. Any other message
 * hides the dialog and goes to the activity's common handler.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 通讯录想通讯录发送邀请的返回结果
 */
class RecommendResultHandler extends Handler {

		final RecommendToFriendsActivity activity;
		
		RecommendResultHandler(RecommendToFriendsActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				{
					activity.dismissWaitDialog();
					String value = (String) msg.obj;
					
					if (value.equals("true")){
						Toast.makeText(activity, "发送成功", 0).show();
						
					}else {
						Toast.makeText(activity, "发送失败", 0).show();
					}
					activity.finish();
					
				}
				
			break;
			
			default:
				activity.dismissWaitDialog();
				activity.handleCommonMessage(activity, msg);				
				break;
			} 
		}
		
 }
