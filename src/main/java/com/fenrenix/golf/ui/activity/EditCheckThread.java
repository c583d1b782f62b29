/*
 * Sends the edit activity's cacheMap as a user update on a worker thread and posts message 10002
 * to uiHandler3 when the request succeeds; a failed request posts nothing, so the handler never
 * hears of it.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.DatingUserUpdateRequest;

public class EditCheckThread extends Thread {

	final DatingGameEditPerInfoActivity activity;
	
	public EditCheckThread(DatingGameEditPerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
    public void run() {
        Message msg = activity.uiHandler3.obtainMessage(10002);
        // Sends the edited user info; notifies the handler only on success
        DatingUserUpdateRequest updateRequest = new DatingUserUpdateRequest(activity.cacheMap);
        updateRequest.execute();
        if (updateRequest.isSuccess()) {
            activity.uiHandler3.sendMessage(msg);
        }
    }
}
