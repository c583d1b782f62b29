/*
 * Stand-in for the obfuscated Umeng update SDK class com.umeng.b.b: a(Context) checks for a newer
 * version of the app. The stand-in has no update server, so the answer is always "no update": nothing
 * is downloaded and the download listener is never called.
 */
package com.umeng.b;

import android.content.Context;

public class b {

	public static void a(boolean onlyWifi) {
	}

	public static void a(Context context) {
	}

	public static void a(a listener) {
	}
}
