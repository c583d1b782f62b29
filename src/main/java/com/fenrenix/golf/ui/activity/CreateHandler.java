/*
 * Receives messages on the looper of the thread that built it. A message with what 1001 dismisses
 * the create activity's wait dialog and then calls formatDateTime; every other message is ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

class CreateHandler extends Handler {

    final DatingGameCreateActivity activity;

    CreateHandler(DatingGameCreateActivity act) {
        super();
        activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                activity.dismissWaitDialog();
                activity.formatDateTime();
                break;
            default:
                break;
        }
    }
}
