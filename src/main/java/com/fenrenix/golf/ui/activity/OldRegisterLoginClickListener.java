/*
 * Checks that the old-account screen has both a mobile number and a password, then starts
 * OldRegisterThread behind a wait dialog; if either is empty it shows a toast and starts nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.aldevel.golf.R;

class OldRegisterLoginClickListener implements View.OnClickListener {

    private final CompleteOldRegidteredActivity activity;

    OldRegisterLoginClickListener(CompleteOldRegidteredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.mobileNum.length() == 0 || this.activity.password.length() == 0) {

            Toast.makeText(this.activity, "用户名或密码不能为空", Toast.LENGTH_SHORT).show();
        } else {

            OldRegisterThread loginThread = new OldRegisterThread(this.activity, this.activity.mobileNum, this.activity.password);
            // The dialog is shown before the thread starts, so it already exists when the thread's
            // 10011 reply arrives.
            this.activity.showWaitDialog(R.string.common_waiting_please, loginThread);
            loginThread.start();
        }
    }

}
