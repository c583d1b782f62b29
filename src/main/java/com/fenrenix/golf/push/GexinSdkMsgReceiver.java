/*
 * Handles broadcasts from the push SDK, branching on the integer "action" extra in the intent. For
 * action 10001 it reads the payload bytes as text of the form "actionId|title|content" and, when
 * the action id is 10002, posts a notification that opens GameScoreActivity. The fields carry the
 * context and the parsed parts from onReceive into showNotification, so they must be set before
 * that call. Action 10006 only logs its fields, and other actions are ignored.
 */
package com.fenrenix.golf.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.aldevel.golf.R;
import com.fenrenix.golf.ui.activity.GameScoreActivity;

public class GexinSdkMsgReceiver extends BroadcastReceiver {
	/**
	 * Saved on each onReceive so showNotification can reach the notification service without a
	 * parameter.
	 */
	private Context context;
	private String content;
	private String title;
	private String actionId;

	private void showNotification() {
		NotificationManager mNoticeManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// Title is used as the ticker text, stamped with the current time.
		Notification mNotification = new Notification(R.drawable.icon, title, System.currentTimeMillis());

		Intent mNotificationread = new Intent(context, GameScoreActivity.class);
		mNotificationread.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Request code 0 and notify id 1 are fixed, so each new notification replaces the one
		// still showing instead of stacking.
		PendingIntent mContentIntent = PendingIntent.getActivity(context, 0, mNotificationread, Intent.FLAG_ACTIVITY_NEW_TASK);

		mNotification.setLatestEventInfo(context, title, content, mContentIntent);
		mNotification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
		// Auto-cancel removes the notification once the user taps it.
		mNotification.flags = Notification.FLAG_AUTO_CANCEL;
		mNoticeManager.notify(1, mNotification);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		Bundle bundle = intent.getExtras();
		Log.d("GexinSdkDemo", "onReceive() action=" + bundle.getInt("action"));

		switch (bundle.getInt("action")) {

			case 10001:
				// 获取透传数据
				byte[] payload = bundle.getByteArray("payload");

				if (payload != null) {
					// Decoded with the platform default charset.
					String data = new String(payload);
					if (data.contains("|")) {
						// split takes a regex, so the pipe must be escaped; "10002|Title|Body"
						// gives ["10002", "Title", "Body"]. A payload with fewer than three parts
						// throws ArrayIndexOutOfBoundsException on the indexing below.
						String[] contents = data.split("\\|");
						actionId = contents[0];
						title = contents[1];
						content = contents[2];
						// A non-numeric first part makes parseInt throw NumberFormatException; any
						// numeric id other than 10002 is parsed but nothing is shown.
						switch (Integer.parseInt(actionId)) {
							case 10002:
								showNotification();
								break;
							default:
								break;
							}
					} else {
						Log.e("ERROR", "不包含‘|’的命令");
					}
				}
				break;

			case 10002:
				// 获取ClientID(CID)
				bundle.getString("clientid");
				break;

			// Feedback fields are only logged; nothing is stored or forwarded.
			case 10006:
				String appid = bundle.getString("appid");
				String taskid = bundle.getString("taskid");
				String actionid = bundle.getString("actionid");
				String result = bundle.getString("result");
				long timestamp = bundle.getLong("timestamp");

				Log.d("GexinSdkDemo", "appid:" + appid);
				Log.d("GexinSdkDemo", "taskid:" + taskid);
				Log.d("GexinSdkDemo", "actionid:" + actionid);
				Log.d("GexinSdkDemo", "result:" + result);
				Log.d("GexinSdkDemo", "timestamp:" + timestamp);
				break;
			default:
				break;
		}
	}
}
