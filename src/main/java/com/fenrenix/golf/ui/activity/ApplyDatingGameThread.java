/*
 * Worker thread that sends an allow-join request for a user in a game and posts message 1005 to
 * the activity's handler.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.AllowJoinRequest;

/**
 * 自由约赛赋权
 */
class ApplyDatingGameThread extends Thread
{
	final DatingGameSiteBaseInfoActivity activity;
	private String gameId;
	private String userId;
	
	public ApplyDatingGameThread(DatingGameSiteBaseInfoActivity activity, 
			String gameId, String userId)
	{
		this.activity = activity;
		this.gameId = gameId;
		this.userId = userId;
	}

	@Override
	public void run()
	{
		Message message = this.activity.handler.obtainMessage(1005);
		AllowJoinRequest request = new AllowJoinRequest(this.gameId, this.userId);
		request.execute();
		// Success sends the numeric status converted to a string; failure sends the request's
		// result field instead, so the payload's meaning depends on the outcome.
		if(request.isSuccess()){
			message.obj = request.status + "";
		}else{
			message.obj = request.result;
		}
		this.activity.handler.sendMessage(message);
	}
	
}
