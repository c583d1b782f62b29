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
        // 2022 goes out before the result, so the wait dialog closes first.
        this.activity.handler.sendEmptyMessage(2022);
        Message message;
        if (request.isSuccess()) {
            message = this.activity.handler.obtainMessage(300);
            this.activity.handler.sendMessage(message);
            // The SMS send time is saved only on success, after 300 has been posted.
            GolfHousekeeper.saveLastSmsTime();
            return;
        }
        message = this.activity.handler.obtainMessage(2023);
        message.arg1 = request.getErrorMsgResId();
        this.activity.handler.sendMessage(message);
    }
}
