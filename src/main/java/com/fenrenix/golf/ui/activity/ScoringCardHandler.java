/*
 * Receives the scoring card data as message 10001 and stores it on the activity. A non-null card
 * sets up the pager, while null shows a short toast and closes the screen. Every other code closes
 * the wait dialog and goes to the activity's shared handling.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.entity.ScoringCardObject;

class ScoringCardHandler extends Handler {
	final ScoringCardActivity activity;

	ScoringCardHandler(ScoringCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 10001:// 计分卡数据
			activity.dismissWaitDialog();
			// Stored before the null check, so cardObject is already set when setupPager runs.
			activity.cardObject = (ScoringCardObject) msg.obj;
			if (activity.cardObject != null)
				activity.setupPager();
			else {
				Toast.makeText(activity, "数据获取错误..", 0).show();
				activity.finish();
			}
			break;

		default:
			activity.dismissWaitDialog();
			activity.handleCommonMessage(activity, msg);
			break;
		}
	}
}
