/*
 * Handler that reacts only to message what 0, by calling showDialog(1) on the edit-profile
 * activity. Every other message code is ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

class EditPerInfoDateHandler extends Handler {
    final DatingGameEditPerInfoActivity activity;

    EditPerInfoDateHandler(DatingGameEditPerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                this.activity.showDialog(1);
                return;
            default:
                return;
        }
    }
}
