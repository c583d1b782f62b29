/*
 * Stand-in for the WeChat SDK's WXMediaMessage: the shared content object with its title and
 * description.
 */
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
	public IMediaObject mediaObject;
	public String title;
	public String description;

	public interface IMediaObject {
	}
}
