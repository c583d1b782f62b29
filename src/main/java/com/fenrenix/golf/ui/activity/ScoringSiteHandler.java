/*
 * Receives message 1001 from the site loader and stores the current site and the site list on the
 * activity. When a current site exists, it selects that site, loads it and closes the wait dialog.
 * All other codes are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fenrenix.golf.entity.BundleScoringSite;

class ScoringSiteHandler extends Handler {

	final ScoringActivity activity;

	ScoringSiteHandler(ScoringActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 1001:// 获取球场信息
			// When the load failed the message carries no object, so the first call throws. The
			// exception is logged here, and the wait dialog is not closed in that case.
			try {
				BundleScoringSite bs = (BundleScoringSite) msg.obj;
				activity.currentSite = bs.getScoringSite();
				activity.sites = bs.getScoringSites();
				if (activity.currentSite != null) {
					activity.selectedSite = activity.currentSite;
					activity.loadSite(activity.selectedSite);// 加载当前球场
					activity.dismissWaitDialog();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("ScoringActivity", "数据出错" + e);
			}
			break;

		default:

			break;

		}

	}

}
