/*
 * Logs in with the new account off the UI thread; only on success does it also run a
 * UserInfoRequest, whose result is not read here. The LoginRequest then goes to the activity's
 * handler as message 10010, where its success flag sets the login screen's isLogin extra.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.LoginRequest;
import com.fenrenix.golf.api.UserInfoRequest;

class RegisterThread extends Thread {

    private final CompleteRegidteredActivity activity;
    private String username;
    private String password;

    RegisterThread(CompleteRegidteredActivity activity, String username, String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    public void run() {
        LoginRequest request = new LoginRequest(username, password);
        request.execute();
        if (request.isSuccess()) {
            UserInfoRequest userInfoRequest = new UserInfoRequest();
            userInfoRequest.execute();
        }

        Message msg = this.activity.handler.obtainMessage(10010);
        msg.obj = request;
        this.activity.handler.sendMessage(msg);
    }

}
