/*
 * Loads the logged-in member's profile on a background thread for the edit screen. If a
 * Member-Login-Auth value is stored, it asks the server, or falls back to the local MemberDao
 * record when the request fails. It then posts 20001 with the member in obj, which may be null. A
 * not-found failure posts 2024 instead. When the stored value is blank, nothing is posted.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.api.UserInfoRequest;
import com.fenrenix.golf.dao.MemberDao;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.util.StringUtil;

class MemberInfoLoadThread extends Thread {
    final EditPersonalInformationActivity activity;

    MemberInfoLoadThread(EditPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MemberInfo member = null;
        String contactInfo = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
        if (!StringUtil.isBlank(contactInfo)) {
            UserInfoRequest request = new UserInfoRequest();
            request.execute();
            if (request.isSuccess()) {
                member = request.getMember();
            } else {
                // The local lookup runs before the not-found check, so in the 2024 case its result
                // is simply dropped.
                member = MemberDao.findByAuth(contactInfo);
                if (request.isNotFound()) {
                    Message message = new Message();
                    message.what = 2024;
                    this.activity.handler.sendMessage(message);
                    return;
                }
            }
            Message message2 = new Message();
            message2.what = 20001;
            message2.obj = member;
            this.activity.handler.sendMessage(message2);
        }
    }
}
