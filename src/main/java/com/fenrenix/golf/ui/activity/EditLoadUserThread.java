/*
 * Loads the current user on a worker thread and always posts message 10001 to uiHandler3, with the
 * User as obj on success and a null obj on failure, so the receiver has to handle null.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.DatingUserInfoRequest;

public class EditLoadUserThread extends Thread {
	
	final DatingGameEditPerInfoActivity activity;
	
	public EditLoadUserThread(DatingGameEditPerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
    public void run() {
        Message msg = activity.uiHandler3.obtainMessage(10001);
        /*
         * UserInfoRequest2加载用户信息
         * */
        DatingUserInfoRequest infoRequest = new DatingUserInfoRequest();
        infoRequest.execute();
        if (infoRequest.isSuccess()) {
            msg.obj = infoRequest.getUser();
        }
        activity.uiHandler3.sendMessage(msg);
    }
}
