/*
 * Worker thread that sends a delete-game request for the game id and posts message 1004 with the
 * result.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.DeleteGameRequest;

class LoadDatingGameStatusThread extends Thread
{
	final DatingGameSiteBaseInfoActivity activity;
	private String gameId;
	
	public LoadDatingGameStatusThread(DatingGameSiteBaseInfoActivity activity, 
			String gameId)
	{
		this.activity = activity;
		this.gameId = gameId;
	}

	@Override
	public void run()
	{
		Message message = this.activity.handler.obtainMessage(1004);
		DeleteGameRequest request = new DeleteGameRequest(this.gameId);
		request.execute();
		// Success payload is the status as a string; failure payload is the request's result
		// field.
		if(request.isSuccess()){
			message.obj = request.status + "";
		}else{
			message.obj = request.result;
		}
		this.activity.handler.sendMessage(message);
	}
	
}
