/*
 * Loads the current user on a worker thread and always posts 10001 to the activity's handler, with
 * the User as obj on success and null otherwise, so PerInfoHandler always dismisses its wait
 * dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.DatingUserInfoRequest;

public class PerInfoLoadThread extends Thread {
	
	final DatingGamePerInfoActivity activity;
	
	public PerInfoLoadThread(DatingGamePerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
    public void run() {
        Message msg = activity.handler.obtainMessage(10001);
        /*
         * UserInfoRequest2加载用户信息
         * */
        DatingUserInfoRequest infoRequest = new DatingUserInfoRequest();
        infoRequest.execute();
        if (infoRequest.isSuccess()) {
            msg.obj = infoRequest.getUser();
        }
        activity.handler.sendMessage(msg);
    }
}
