/*
 * Sends the given data string in a SiteInfoProtocol request on a background thread and reports to
 * the detail activity's handler. It posts 2024 when the request is not found. Otherwise it posts
 * 9002, whether or not the request succeeded.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.SiteInfoProtocol;

class SiteSubmitThread extends Thread {
    final DetailsStadiumActivity activity;
    private String data;

    SiteSubmitThread(DetailsStadiumActivity activity, String data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        SiteInfoProtocol protocol = new SiteInfoProtocol(this.data);
        protocol.execute();
        Message message;
        if (protocol.isNotFound()) {
            message = new Message();
            message.what = 2024;
            this.activity.handler.sendMessage(message);
            return;
        }
        message = this.activity.handler.obtainMessage();
        message.what = 9002;
        this.activity.handler.sendMessage(message);
    }
}
