/*
 * Stand-in for the obfuscated Getui push SDK entry com.igexin.c.a: a() gives the push manager and
 * a(Context) initialises it. No push server is reached; messages reach the app only through its own
 * receiver (GexinSdkMsgReceiver), to which a run can send a broadcast.
 */
package com.igexin.c;

import android.content.Context;

public class a {
	private static final a manager = new a();

	public static a a() {
		return manager;
	}

	public void a(Context context) {
	}
}
