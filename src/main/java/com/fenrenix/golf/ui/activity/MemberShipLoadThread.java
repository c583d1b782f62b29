/*
 * Fetches one page of membership listings in the background and posts it to the activity's handler
 * as message 1001. obj holds the list on success and stays null on failure, which the handler
 * treats as the end of the data.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.MembershipListRequest;

class MemberShipLoadThread extends Thread {
    private final MemberShipActivity activity;
    private int page;

    public MemberShipLoadThread(MemberShipActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }
    @Override
    public void run() {
        Message message = activity.handler.obtainMessage(1001);
        MembershipListRequest request = new MembershipListRequest(page);
        request.execute();
        if (request.isSuccess()) {
            message.obj = request.getMemberships();
        }
        activity.handler.sendMessage(message);
    }
}
