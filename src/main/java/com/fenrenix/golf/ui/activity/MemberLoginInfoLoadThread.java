/*
 * On a background thread, reads the saved auth value and looks up the member with
 * MemberDao.findByAuth. It posts the result as what 4001 to MemberLoginInfo's handler.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.MemberDao;
import com.fenrenix.golf.entity.MemberInfo;

class MemberLoginInfoLoadThread extends Thread {
    private final MemberLoginInfo activity;

    MemberLoginInfoLoadThread(MemberLoginInfo activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        String authKey = GolfHousekeeper.preferences.getString(
                "Member-Login-Auth", "");
        // An absent preference is passed to findByAuth as an empty string rather than skipped.
        MemberInfo memberInfo = MemberDao.findByAuth(authKey);
        Message message = new Message();
        message.what = 4001;
        message.obj = memberInfo;
        activity.handler.sendMessage(message);
    }
}
