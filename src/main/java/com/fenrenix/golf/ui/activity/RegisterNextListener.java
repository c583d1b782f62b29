/*
 * Next button of the SMS verification step: if a code was typed, it opens RegisteredToNextActivity
 * with the code and the activity's phone as the extras "code" and "mobile"; otherwise it shows an
 * empty-code toast.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * 下一步按钮事件
 */
class RegisterNextListener implements View.OnClickListener {
    
    
    RegisterNextListener(NewVerificationRegisteredActivity activity){
        this.activity = activity;
    }
    
    
    final NewVerificationRegisteredActivity activity;

    public void onClick(View v) {
        String code = activity.verificationEdit.getText().toString().trim();
        
        // The text was trimmed above, so a code made only of spaces counts as empty and gets the
        // toast.
        if (code != null && code.length() != 0) {
            // 跳转到下一个界面
            Intent intent = new Intent(activity, RegisteredToNextActivity.class);
            intent.putExtra("code", code);
            intent.putExtra("mobile", activity.phone);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "短信验证码不能为空", Toast.LENGTH_SHORT).show();
        }
    }
}
