/*
 * Sends the phone, code and new password in a ResetPasswordRequest on a background thread and
 * reports through the activity's handler. Once the request returns, it always posts 2022 first. It
 * then posts 301 on success, or 2023 with the request's error message resource id in arg1.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.ResetPasswordRequest;

class FindBackKeySubmitThread extends Thread {
    final FindBackKeyActivity activity;
    String code;
    String password;
    String phone;

    public FindBackKeySubmitThread(FindBackKeyActivity activity, String phone, String code, String password) {
        this.activity = activity;
        this.phone = phone;
        this.code = code;
        this.password = password;
    }

    @Override
    public void run() {
        ResetPasswordRequest request = new ResetPasswordRequest(this.phone, this.code, this.password);
        request.execute();
        // Sent only after execute returns, so the wait dialog stays up for the whole network call.
        this.activity.handler.sendEmptyMessage(2022);
        Message message;
        if (request.isSuccess()) {
            message = this.activity.handler.obtainMessage(301);
            this.activity.handler.sendMessage(message);
            return;
        }
        message = this.activity.handler.obtainMessage(2023);
        message.arg1 = request.getErrorMsgResId();
        this.activity.handler.sendMessage(message);
    }
}
