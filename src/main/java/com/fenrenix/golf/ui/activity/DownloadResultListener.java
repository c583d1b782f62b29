/*
 * Callback that reports a download's outcome with a short toast: result code 1 shows a completed
 * message, and any other code shows a failure message.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.Toast;

class DownloadResultListener implements com.umeng.b.a {

	final LoginActivity activity;
	
	DownloadResultListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(int result) {
		if (result == 1) {
			Toast.makeText(activity, "下载完成", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
		}		
	}

}
