/*
 * Worker thread that sends a join-game request with the user's text for a game and posts message
 * 1002 to the activity's handler.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.JoinGameRequest;

/**
 * 自由约球报名
 */
class SubmitInputThread extends Thread
{
	final DatingGameSiteBaseInfoActivity activity;
	private String gameId;
	private String content;
	
	public SubmitInputThread(DatingGameSiteBaseInfoActivity activity, 
			String gameId, String content)
	{
		this.activity = activity;
		this.gameId = gameId;
		this.content = content;
	}

	@Override
	public void run()
	{
		Message message = this.activity.handler.obtainMessage(1002);
		JoinGameRequest request = new JoinGameRequest(this.gameId, this.content);
		request.execute();
		// Success payload is the status converted to a string; failure payload is the request's
		// result field.
		if(request.isSuccess()){
			message.obj = request.status + "";
		}else{
			message.obj = request.result;
		}
		this.activity.handler.sendMessage(message);
	}
	
}
