/*
 * UI-thread step after the SMS send: it shows a "code sent" toast, disables the resend text and
 * starts OldRegisterSmsCountdownTask for the activity.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.Toast;

class VerificationCodeSentRunnable implements Runnable{
    
    
    VerificationCodeSentRunnable(VerificationCodeRunnable task){
        this.task = task;
    }
    
    
    final VerificationCodeRunnable task;

    public void run() {
        Toast.makeText(task.activity.getApplicationContext(), "验证码已发送", Toast.LENGTH_SHORT).show();

        // The resend text is disabled before the countdown task is created and executed.
        task.activity.resendSmsText.setEnabled(false);

        OldRegisterSmsCountdownTask countdownTask = new OldRegisterSmsCountdownTask(task.activity);
        countdownTask.execute();
    }

}
