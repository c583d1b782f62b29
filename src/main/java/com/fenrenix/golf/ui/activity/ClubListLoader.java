/*
 * Runs on a background thread: fetches the activity list, makes sure the stored city preference is
 * not blank, then hands the list to the activity's handler as message 11.
 */
package com.fenrenix.golf.ui.activity;

import android.content.SharedPreferences;
import android.os.Message;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.api.ActListRequest;
import com.fenrenix.golf.util.StringUtil;

import java.util.List;

/** 加载活动列表，未设置城市时默认为附近 */
class ClubListLoader extends Thread {

	final ReserveCourtActivity activity;

	ClubListLoader(ReserveCourtActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ActListRequest request = new ActListRequest("0");
		request.execute();
		// Stays null when the request fails, so message 11 then carries no list.
		List acts = null;
		if (request.isSuccess())
			acts = request.getActivities();
		// A blank or absent city is replaced by the nearby label and committed before the message
		// is posted, so it is already stored when message 11 is handled.
		if (StringUtil.isBlank(GolfHousekeeper.preferences.getString("Result_City", null))) {
			String cityStr = activity.getResources().getString(R.string.nearby_str);
			SharedPreferences.Editor editor = GolfHousekeeper.preferences.edit();
			editor.putString("Result_City", cityStr);
			editor.commit();
		}

		Message message = new Message();
		message.what = 11;
		message.obj = acts;
		activity.handler.sendMessage(message);
	}
}
