/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent: session start/end per screen. Nothing is
 * counted or sent, so both calls have no effect.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
