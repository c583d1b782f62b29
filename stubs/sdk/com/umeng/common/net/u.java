/*
 * Stand-in for the obfuscated Umeng network request base class com.umeng.common.net.u, the
 * superclass of com.umeng.fb.a.b: built with the request url (kept in field a); subclasses give the
 * request body a(), and the strings b() and c().
 */
package com.umeng.common.net;

import org.json.JSONObject;

public abstract class u {
	protected String a;

	public u(String url) {
		this.a = url;
	}

	public abstract JSONObject a();

	public abstract String b();

	public abstract String c();
}
