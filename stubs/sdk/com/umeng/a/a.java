/*
 * Stand-in for the obfuscated Umeng analytics class com.umeng.a.a (start-up report and its
 * switches). Nothing is counted or sent, so the calls have no effect.
 */
package com.umeng.a;

import android.content.Context;

public class a {

	public static void a(boolean on) {
	}

	public static void b(boolean on) {
	}

	public static void c(Context context) {
	}
}
