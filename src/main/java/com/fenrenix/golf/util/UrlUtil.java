package com.fenrenix.golf.util;

public class UrlUtil {
    /**
     * 从 Url 中获得文件名称，带后缀；例：b.jpg
     *
     * @param url
     */
    public static String getFileNameFromUrl(String url) {
        String fileName = null;

        if (url != null && isHttpUrl(url) && hasFileName(url)) {

            String[] urlArray = url.split("/");
            // A query string stays attached, e.g. ".../b.jpg?x=1" gives "b.jpg?x=1".
            fileName = urlArray[urlArray.length - 1];
        }

        return fileName;
    }

    /**
     * 判断给定路径中是否有文件
     *
     * @param path 文件路径
     */
    public static boolean hasFileName(String path) {
        int lastSlash = path.lastIndexOf("/");
        // False only when the path ends with "/". A path with no slash gives -1 and returns true.
        return lastSlash < path.length() - 1;
    }

    /**
     * 是否为 Http Url 地址
     *
     * @param url 网络 Url
     */
    public static boolean isHttpUrl(String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }
}
