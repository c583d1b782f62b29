/*
 * Background thread that loads the data for the result record screen and reports it through the
 * activity's handler in a fixed order. The member for the stored login auth goes first as message
 * 30002, before any network request. The record list follows as message 30001.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.MemberDao;
import com.fenrenix.golf.dao.ResultDao;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.ResultInfo;
import com.fenrenix.golf.api.RecordListRequest;

import java.util.List;

class ResultRecordLoader extends Thread {
	final ResultRecordActivity activity;

	ResultRecordLoader(ResultRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
		MemberInfo member = MemberDao.findByAuth(auth);
		Message message = new Message();
		message.what = 30002;
		message.obj = member;
		activity.handler.sendMessage(message);

		RecordListRequest request = new RecordListRequest();
		request.execute();
		List<ResultInfo> records = null;
		// On success the list is read through ResultDao.listAll(). A not-found result sends only
		// message 2024, with no object, and returns early. Any other failure falls through and
		// sends 30001 with a null list.
		if (request.isSuccess())
			records = ResultDao.listAll();
		else if (request.isNotFound()) {
			Message message1 = new Message();
			message1.what = 2024;
			activity.handler.sendMessage(message1);
			return;
		}
		message = new Message();
		message.what = 30001;
		message.obj = records;
		activity.handler.sendMessage(message);
	}
}
