/*
 * Applies worker thread results on the handler's thread: 10001 stores the loaded User, dismisses
 * the wait dialog and refreshes the fields, and 10002 stores the avatar Bitmap and shows it.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.entity.User;

class PerInfoHandler extends Handler {
	
	final DatingGamePerInfoActivity activity;
	
	PerInfoHandler(DatingGamePerInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
            case 10001:
                activity.userInfo = new User();
                // obj is null when the load request failed, so refreshInfo then sees a null
                // userInfo.
                activity.userInfo = (User) msg.obj;
                activity.dismissWaitDialog();
                activity.refreshInfo();
                break;
            case 10002:
                activity.iconBitmap = (Bitmap) msg.obj;
                activity.showIcon();
                break;
        }
	}
}
