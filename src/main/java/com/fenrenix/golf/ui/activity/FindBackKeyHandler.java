/*
 * Runs on the thread that owns this handler and turns codes posted by the reset-code and submit
 * threads into UI changes. 300 shows a toast, disables the send button and starts
 * SmsCountdownTask. 301 shows a toast and finishes the screen. 2022 dismisses the wait dialog, and
 * 2023 shows arg1 as a toast. Other codes are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class FindBackKeyHandler extends Handler {
    final FindBackKeyActivity activity;

    FindBackKeyHandler(FindBackKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 300:
                Toast.makeText(this.activity, "短信发送成功", 0).show();
                this.activity.sendCodeButton.setEnabled(false);
                new SmsCountdownTask(this.activity).execute(new Void[0]);
                return;
            case 301:
                Toast.makeText(this.activity, "密码已找回", 0).show();
                this.activity.finish();
                return;
            case 2022:
                this.activity.dismissWaitDialog();
                return;
            case 2023:
                // arg1 selects the Toast.makeText(Context, int, int) overload, so it must be a
                // string resource id and not plain text.
                Toast.makeText(this.activity, msg.arg1, 0).show();
                return;
            default:
                return;
        }
    }
}
