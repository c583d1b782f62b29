/*
 * Holds two static strings: the image cache directory on external storage and a broadcast action
 * name.
 */
package com.aldevel.golf.data;

import android.os.Environment;

/**
 * 图片缓存目录与图片通知的广播 action
 */
public class ImageConfig {

    /** 以 / 结尾，文件名直接拼接在后面 */
    public static String cacheDir = Environment.getExternalStorageDirectory() + "/com.aldevel.golf/image/";

    public static String imageAction = "com.aldevel.golf.image";
}
