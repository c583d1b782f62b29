/*
 * Handles order screen messages on the looper of the thread that constructs it; only what 2022,
 * posted by ShareTextThread once its request returns, has an effect: it dismisses the wait dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

class OrderHandler extends Handler {
    
    final GolfClubListOrderActivity activity;
    
    OrderHandler(GolfClubListOrderActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2022:
                activity.dismissWaitDialog();
            default:
            break;
        }
    }
    
}
