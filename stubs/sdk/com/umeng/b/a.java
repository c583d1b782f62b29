/*
 * Stand-in for the obfuscated Umeng update SDK's download listener com.umeng.b.a: told the outcome
 * of an update download (1 done, other values failed).
 */
package com.umeng.b;

public interface a {
	void a(int status);
}
