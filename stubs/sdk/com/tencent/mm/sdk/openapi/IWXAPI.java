/*
 * Stand-in for the WeChat SDK's IWXAPI: registers the app and takes send requests (a(d) is the
 * obfuscated send). Nothing leaves the machine; each request is reported sent.
 */
package com.tencent.mm.sdk.openapi;

public class IWXAPI {

	IWXAPI() {
	}

	public boolean registerApp(String appId) {
		return true;
	}

	public boolean a(d request) {
		return true;
	}
}
