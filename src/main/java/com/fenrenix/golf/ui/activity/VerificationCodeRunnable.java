/*
 * Sends the registration SMS to the activity's mobile number, records the send time through
 * GolfHousekeeper, then hands the UI update to VerificationCodeSentRunnable with runOnUiThread.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.api.SmsRegisterProtocol;

class VerificationCodeRunnable implements Runnable {
    
    
    VerificationCodeRunnable(OldRegisteredAcitvity activity){
        this.activity = activity;
    }
    
    
    final OldRegisteredAcitvity activity;

    
    public void run() {
        // 发送短信
        SmsRegisterProtocol client = new SmsRegisterProtocol(activity.mobileNum);
        client.execute();

        // 保存发送时间
        GolfHousekeeper.saveLastSmsTime();

        // 界面按钮变灰
        activity.runOnUiThread(new VerificationCodeSentRunnable(this));
    }

}
