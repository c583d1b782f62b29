/*
 * Background thread that finds the logged-in member by the saved auth string and hands the result
 * to MoreActivity's handler as message what 1.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.MemberDao;
import com.fenrenix.golf.entity.MemberInfo;

class MoreMemberInfoLoadThread extends Thread{
    
    
    MoreMemberInfoLoadThread(MoreActivity activity){
        this.activity = activity;
    }
    
    
    final MoreActivity activity;

    public void run() {
        // The preference is read on this thread, so it reflects its value when run executes, not
        // at construction.
        String auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
        // member may be null. MoreMessageHandler checks for that before deleting the icon.
        MemberInfo member = MemberDao.findByAuth(auth);

        Message msg = new Message();
        // what 1 is the only case MoreMessageHandler handles.
        msg.what = 1;
        msg.obj = member;

        activity.handler.sendMessage(msg);
    }

}
