/*
 * Handler for the personal information screen. It closes the wait dialog on every message, then
 * shows loaded member info, reports a save result, or passes the message to common handling.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fenrenix.golf.dao.MemberDao;
import com.fenrenix.golf.entity.MemberInfo;

/**
 * 20001 shows loaded member info. 20002 reports a save, and obj must be a non-null String where
 * "true" means success.
 */
class PersonalInformationHandler extends Handler {
	final PersonalInformationActivity activity;
	
	PersonalInformationHandler(PersonalInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 20001:
			activity.dismissWaitDialog();
			// A null member leaves the fields as they are.
			MemberInfo member = (MemberInfo) message.obj;

			if (member != null) {
				activity.showMemberInfo(member);
			}
			break;
		case 20002:
			activity.dismissWaitDialog();

			if (((String) message.obj).equals("true")) {
				// 本地保存数据
				MemberInfo entity = activity.collectMemberInfo();
				MemberDao.modify(entity);
				// OK on either dialog finishes the screen, so a failed save also leaves it.
				View.OnClickListener listener = new PersonalInformationSaveOkListener(this);
				activity.showSimpleDialog(activity,"提示","保存成功",listener);
			} else {
				View.OnClickListener listener = new PersonalInformationSaveFailListener(this);
				activity.showSimpleDialog(activity,"提示","保存失败",listener);
			}
			break;
		default:
			activity.dismissWaitDialog();
			activity.handleCommonMessage(activity, message);
			break;
		}
	}
}
