/*
 * Worker thread that runs a get-game request, then loads the game by id from DatingGameDao and
 * posts it as message 1001.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.GetGameRequest;
import com.fenrenix.golf.dao.DatingGameDao;
import com.fenrenix.golf.entity.DatingGame;

/**
 * 自由约行程记录查询
 */
class FetchDatingGameThread extends Thread
{
	final DatingGameSiteBaseInfoActivity activity;
	private String gameId;
	
	public FetchDatingGameThread(DatingGameSiteBaseInfoActivity activity, 
			String gameId)
	{
		this.activity = activity;
		this.gameId = gameId;
	}

	@Override
	public void run()
	{
		Message message = this.activity.handler.obtainMessage(1001);
		GetGameRequest request = new GetGameRequest(this.gameId);
		request.execute();
		// The lookup runs whatever the request's outcome; if it throws, the trace is printed and
		// 1001 is still sent with a null payload.
		try{
			DatingGame game = DatingGameDao.findById(this.gameId);
			message.obj = game;
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.activity.handler.sendMessage(message);
	}
	
}
