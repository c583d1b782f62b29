/*
 * Sends a password change request off the UI thread and reports the outcome to ChangeKeyActivity's
 * handler as a message code. The handler must already exist on the activity before start() is
 * called.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.PwdUpdateProtocol;

class ChangeKeyThread extends Thread
{
	String userName;
	String newPassword;
	String oldPassword;

	final ChangeKeyActivity activity;

	public ChangeKeyThread(ChangeKeyActivity activity, String userName,
			String oldPassword, String newPassword)
	{
		this.activity = activity;
		this.userName = userName;
		this.newPassword = newPassword;
		this.oldPassword = oldPassword;
	}

	//执行修改密码
	public void run()
	{
		PwdUpdateProtocol updateProtocol = new PwdUpdateProtocol(
			this.userName,
			this.oldPassword,
			this.newPassword
		);
		updateProtocol.execute();
		if (!updateProtocol.isSuccess())
		{
			// Not-found is checked before the generic failure so it gets its own code, 2024, which
			// ChangeKeyHandler handles only in its default branch.
			if (updateProtocol.isNotFound())
			{
				Message msg = new Message();
				msg.what = 2024;
				activity.handler.sendMessage(msg);
			}
			else
			{
				//请求返回失败
				Message msg = activity.handler.obtainMessage(100);
				activity.handler.sendMessage(msg);
			}
		}
		else
		{
			Message msg = activity.handler.obtainMessage(101);
			activity.handler.sendMessage(msg);
		}
	}
}
