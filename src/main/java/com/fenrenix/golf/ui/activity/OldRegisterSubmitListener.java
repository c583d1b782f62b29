/*
 * Submit button of OldRegisteredAcitvity. It checks the SMS code first, then the name, nickname
 * and password, showing a toast and stopping at the first failure, and only then starts
 * OldRegisteredUserAddThread behind a wait dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.aldevel.golf.R;

class OldRegisterSubmitListener implements View.OnClickListener {
    
    
    OldRegisterSubmitListener(OldRegisteredAcitvity activity){
        this.activity = activity;
    }
    
    
    final OldRegisteredAcitvity activity;
    

    public void onClick(View v) {
        String code = activity.verificationEdit.getText().toString().trim();
        String nickname = activity.nicknameEdit.getText().toString().trim();
        String password = activity.pwdEdit.getText().toString().trim();

        // 发送短信的验证码
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(activity, "短信验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // activity.name comes from the activity, not from an edit box. An empty name gives the
        // same toast as an empty nickname or password.
        if (TextUtils.isEmpty(activity.name) || TextUtils.isEmpty(nickname) || TextUtils.isEmpty(password)) {
            Toast.makeText(activity, "用户名或密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        OldRegisteredUserAddThread workerThread = new OldRegisteredUserAddThread(activity, nickname, activity.name, password, code, activity.mobileNum);
        // The wait dialog is given the thread and shown before start(), so it is already up while
        // the registration runs.
        activity.showWaitDialog(R.string.common_waiting_please, workerThread);

        // 启动注册线程
        workerThread.start();
    }
}
