/*
 * Background thread that requests the nearby scoring site data and posts the result to the
 * activity's handler as message 1001.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.NearbyScoringRequest;

/** 加载计分球场信息 */
class ScoringSiteLoader extends Thread {
	final ScoringActivity activity;

	ScoringSiteLoader(ScoringActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		/** 请求失败时发送不带数据的消息 */
		Message msg = activity.handler.obtainMessage(1001);

		NearbyScoringRequest req = new NearbyScoringRequest();
		req.execute();

		if (req.isSuccess())
			msg.obj = req.getBundleSite();

		activity.handler.sendMessage(msg);
	}
}
