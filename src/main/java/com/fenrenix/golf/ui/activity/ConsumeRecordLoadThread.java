/*
 * Background loader for the consume-record screen. It uses the saved login auth to look up the
 * member and the stored records, and posts each result to the activity's handler. When no records
 * are stored locally, it runs a synchronous account-list request and, on success, reads storage
 * again.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.api.AccountListRequest;
import com.fenrenix.golf.dao.ConsumeRecordDao;
import com.fenrenix.golf.dao.MemberDao;
import com.fenrenix.golf.entity.MemberInfo;

import java.util.List;

class ConsumeRecordLoadThread extends Thread {
	final ConsumeRecordActivity	activity;

	ConsumeRecordLoadThread(ConsumeRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
		MemberInfo memberInfo = MemberDao.findByAuth(auth);
		Message msg = new Message();
		// Member info is sent first, so the handler can show it before the record list arrives.
		msg.what = 2;
		msg.obj = memberInfo;
		activity.handler.sendMessage(msg);

		List records = ConsumeRecordDao.findByAuth(auth);
		// For null or empty local data, the records come from a second read of the same DAO after
		// a successful request; the request object itself supplies no records.
		if (null == records || records.size() == 0) {
			AccountListRequest request = new AccountListRequest();
			request.execute();
			
			if(request.isSuccess()){
				records = ConsumeRecordDao.findByAuth(auth);
			}else{
				records = null;
				// A not-found failure sends code 2024 and returns without sending a list. Any
				// other failure falls through with a null list, which the handler shows as the
				// empty notice.
				if (request.isNotFound()) {
					Message errMsg = new Message();
					errMsg.what = 2024;
					activity.handler.sendMessage(errMsg);
					return;
				}
			}
		}
		
		Message allMsg = new Message();
		allMsg.what = 1;
		allMsg.obj = records;
		activity.handler.sendMessage(allMsg);
	}
}
