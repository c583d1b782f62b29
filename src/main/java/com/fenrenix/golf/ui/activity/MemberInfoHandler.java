/*
 * Handles loaded member info for MemberCenterActivity on the handler's thread: closes the wait
 * dialog, passes the info to BitmapUtil.deleteIcon and shows the nickname.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.util.BitmapUtil;

class MemberInfoHandler extends Handler {

	final MemberCenterActivity activity;
	
	MemberInfoHandler(MemberCenterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// member info loaded
		case 1:
			MemberInfo memberInfo = (MemberInfo) msg.obj;
			// Runs before the null check, so the dialog closes even when no info was delivered.
			activity.dismissWaitDialog();
			if (memberInfo != null) {
				BitmapUtil.deleteIcon(memberInfo);
				activity.memberNameText.setText(memberInfo.memberNickName);
			}
			break;
		// Messages with any other what value are ignored.
		default:
			break;
		}
	}

}
