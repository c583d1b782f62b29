/*
 * Receives the release threads' results on the main thread: a missing message or result shows a
 * re-login toast, and otherwise the Boolean result goes to finishIfSucceeded.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class MemberShipReleaseResultHandler extends Handler
{
	
	// the host Activity
	final MemberShipReleaseActivity activity;
	
	MemberShipReleaseResultHandler (MemberShipReleaseActivity actvitiy)
	{
		this.activity = actvitiy;
	}
	
	
	public void handleMessage(Message msg) {
		if (msg == null || msg.obj == null){
		    Toast.makeText(activity, "账号已过期，请重新登陆。", Toast.LENGTH_SHORT).show();
		    return;
		}
		// The null check above keeps this unboxing from throwing; msg.what is never read, so
		// messages under 1001 and 1002 are handled the same way.
		boolean isSuccess = (Boolean) msg.obj;
		activity.finishIfSucceeded(isSuccess);
	}
}
