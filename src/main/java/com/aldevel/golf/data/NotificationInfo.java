/*
 * Plain holder for one notification's link, ad id, text, image URL and ongoing flag.
 */
package com.aldevel.golf.data;

/**
 * 通知内容
 */
public class NotificationInfo {

    public String url;
    public String adId;
    public String title;
    public String content;
    public String imageUrl;
    /** 为 1 时为常驻通知，否则点击后自动取消 */
    public int ongoing;
}
