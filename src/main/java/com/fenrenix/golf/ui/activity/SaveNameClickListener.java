/*
 * Save button handler that starts NameUpdateThread with the edited name, trimmed of surrounding
 * whitespace, after showing the wait dialog. The thread's reply message later dismisses that
 * dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.aldevel.golf.R;

class SaveNameClickListener implements View.OnClickListener {
    private final MemberLoginInfo activity;

    SaveNameClickListener(MemberLoginInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //提交修改的用户名到服务器
        NameUpdateThread nameUpdateThread = new NameUpdateThread(activity, activity.nameEditText.getText().toString().trim());
        activity.showWaitDialog(R.string.common_waiting_please, nameUpdateThread);
        nameUpdateThread.start();

    }
}
