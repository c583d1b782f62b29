/*
 * Asks the server on a background thread to send a reset code to the given phone, then reports to
 * the activity's handler. Once the request returns, it always posts 2022 first. It then posts
 * either 300 on success, or 2023 with the request's error message resource id in arg1.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.api.SendResetCodeRequest;

class FindBackKeyCodeThread extends Thread {
    final FindBackKeyActivity activity;
    String phone;

    public FindBackKeyCodeThread(FindBackKeyActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void run() {
        SendResetCodeRequest request = new SendResetCodeRequest(this.phone);
        request.execute();
        // 2022 is sent before the outcome, so FindBackKeyHandler dismisses the wait dialog
        // whichever branch follows.
        this.activity.handler.sendEmptyMessage(2022);
        Message message;
        if (request.isSuccess()) {
            // The SMS send time is saved only on success, before 300 starts the countdown that
            // reads it.
            GolfHousekeeper.saveLastSmsTime();
            message = this.activity.handler.obtainMessage(300);
            this.activity.handler.sendMessage(message);
            return;
        }
        message = this.activity.handler.obtainMessage(2023);
        // arg1 holds a string resource id, which the 2023 case passes straight to Toast.makeText.
        message.arg1 = request.getErrorMsgResId();
        this.activity.handler.sendMessage(message);
    }
}
