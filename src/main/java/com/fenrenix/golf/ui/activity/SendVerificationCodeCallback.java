/*
 * Runs on the UI thread after a code resend. It toasts that the code was sent, disables the resend
 * text and starts the countdown task.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.Toast;

class SendVerificationCodeCallback implements Runnable{
			
	final SendVerificationCodeThread parent;
	
	SendVerificationCodeCallback(SendVerificationCodeThread parent){
		this.parent = parent;
	}
		
		@Override
		public void run() {						
			Toast.makeText(parent.activity.getApplicationContext(), "验证码已发送", Toast.LENGTH_SHORT).show();			
			//禁用重发验证码按钮
			parent.activity.resendSmsText.setEnabled(false);			
        	//在线程中不断刷新当前时间与保存时间
            new SmsCooldownTask(parent.activity).execute();
    	
		}
}
