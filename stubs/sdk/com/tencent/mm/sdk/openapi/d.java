/*
 * Stand-in for the WeChat SDK's obfuscated send-message request com.tencent.mm.sdk.openapi.d:
 * a = transaction id, b = the message, c_3 = scene (0 chat, 1 Moments).
 */
package com.tencent.mm.sdk.openapi;

public class d {
	public String a;
	public WXMediaMessage b;
	public int c_3;
}
