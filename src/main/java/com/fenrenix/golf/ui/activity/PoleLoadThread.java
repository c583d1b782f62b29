/*
 * Fetches one page of pole listings in the background and posts it as message 1002. obj carries
 * the poles on success and is null on failure, which the handler reads as no more data.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.PoleListRequest;

class PoleLoadThread extends Thread {
    private final MemberShipActivity activity;

    private int page;

    public PoleLoadThread(MemberShipActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }
    @Override
    public void run() {
        Message message = activity.handler.obtainMessage(1002);
        PoleListRequest request = new PoleListRequest(page);
        request.execute();
        if (request.isSuccess()) {
            message.obj = request.getPoles();
        }
        activity.handler.sendMessage(message);
    }
}
