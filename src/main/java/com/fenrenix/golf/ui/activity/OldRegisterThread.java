/*
 * Logs in with the given mobile number and password off the UI thread. It hands the finished
 * LoginRequest to the activity's handler as message 10011 whatever the outcome, and
 * CompleteOldRegisterHandler reads the success flag and the error from it.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.LoginRequest;

class OldRegisterThread extends Thread {

    private final CompleteOldRegidteredActivity activity;
    private String username;
    private String password;

    OldRegisterThread(CompleteOldRegidteredActivity activity, String username, String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    public void run() {
        LoginRequest request = new LoginRequest(username, password);
        request.execute();

        Message msg = this.activity.handler.obtainMessage(10011);
        msg.obj = request;
        this.activity.handler.sendMessage(msg);
    }

}
