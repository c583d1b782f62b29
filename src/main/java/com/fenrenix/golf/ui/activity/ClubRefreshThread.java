/*
 * Posts a single what 10055 message to the list activity's handler from a separate thread and does
 * no other work.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

class ClubRefreshThread extends Thread {
    
    final GolfClubListActivity activity;
    
    ClubRefreshThread(GolfClubListActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void run() {
        Message message = activity.handler.obtainMessage();
        message.what = 10055;
        activity.handler.sendMessage(message);
    }
    
}
