/*
 * Starts the registration login from the completion screen's confirm button, but only when both
 * the mobile field and the password are non-empty; the work runs on RegisterThread behind a wait
 * dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.aldevel.golf.R;

class RegisterSureClickListener implements View.OnClickListener {

    private final CompleteRegidteredActivity activity;

    RegisterSureClickListener(CompleteRegidteredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only this button id is handled, so clicks from other views do nothing.
            case R.id.bt_complete_rg_sure:
                if (this.activity.mobile.length() == 0 || this.activity.password.length() == 0) {

                    Toast.makeText(this.activity, "用户名或密码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    RegisterThread loginThread = new RegisterThread(
                            this.activity, this.activity.mobile, this.activity.password);
                    this.activity.showWaitDialog(R.string.common_waiting_please, loginThread);
                    loginThread.start();
                }
                break;
        }
    }

}
