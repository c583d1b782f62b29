/*
 * Stand-in for the obfuscated Umeng feedback SDK class (com.umeng.fb.a, named a_2 here because the
 * package com.umeng.fb.a exists): b() prepares the feedback service and a(Context) opens the
 * feedback conversation with the vendor's server. There is no such server here, so neither has an
 * effect.
 */
package com.umeng.fb;

import android.content.Context;

public class a_2 {

	public static void b() {
	}

	public static void a(Context context) {
	}
}
