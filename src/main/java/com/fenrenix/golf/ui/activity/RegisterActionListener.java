/*
 * Phone-link click on NewVerificationRegisteredActivity: it delegates to the activity's
 * callHotline and holds no state beyond the activity reference.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * 电话链接事件
 */
class RegisterActionListener implements View.OnClickListener {
    
    
    RegisterActionListener(NewVerificationRegisteredActivity activity){
        this.activity = activity;
    }
    
    
    final NewVerificationRegisteredActivity activity;
    

    public void onClick(View v) {
        // 跳转到拨打电话的界面
        activity.callHotline();
    }
}
