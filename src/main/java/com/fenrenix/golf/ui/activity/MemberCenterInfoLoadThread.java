/*
 * Off the UI thread, looks up the logged-in member from local storage by the saved
 * Member-Login-Auth value. It posts the result as what 1 to MemberCenterActivity's handler, with
 * obj holding whatever findByAuth returns.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.MemberDao;
import com.fenrenix.golf.entity.MemberInfo;

class MemberCenterInfoLoadThread extends Thread {

	final MemberCenterActivity activity;
	
	MemberCenterInfoLoadThread(MemberCenterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		MemberInfo memberInfo = MemberDao.findByAuth(GolfHousekeeper.preferences.getString("Member-Login-Auth", ""));
		Message message = new Message();
		message.what = 1;
		message.obj = memberInfo;
		activity.handler.sendMessage(message);
	}

}
