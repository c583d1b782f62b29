/*
 * Downloads a URL over HTTP into a temporary file, then either unzips it into a target folder or
 * copies it to a target path. download checks its arguments, downloadAndStore handles the temp
 * file and its cleanup, and downloadToCache performs the GET and records the HTTP status in
 * statusCode, which download reads afterwards. These methods report failure with an empty string
 * or false rather than by throwing.
 */
package com.fenrenix.golf.api;

import android.util.Log;

import com.fenrenix.golf.util.FileUtil;
import com.fenrenix.golf.util.FileUtils;
import com.fenrenix.golf.util.StreamUtil;
import com.fenrenix.golf.util.ZipUtil;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;

public class FileDownloader {
    private final static String TAG = FileDownloader.class.getSimpleName();

    /**
     * Shared across calls on one instance: it holds the status of the latest GET and keeps its
     * previous value (0 at first) if sendGet throws.
     */
    public int statusCode = 0;

    private Boolean downloadToCache(String url, String tmpfile) {
        HttpHelper httpHelper = new HttpHelper();
        InputStream is = null;
        try {

            Log.i(TAG, "Download " + url + "?cache=" + tmpfile);

            HttpResult httpResult = httpHelper.sendGet(url);
            statusCode = httpResult.statusCode;
            is = httpResult.content;

            File file = new File(tmpfile);

            if (is == null)
                return false;

            FileUtils.copyToFile(is, file);

            // A saved file under 10 bytes counts as a failed download.
            if (file.length() < 10)
                return false;

            return true;
        } catch (Exception e) {
            Log.e(TAG, "Download file failed. ", e);
        } finally {
            StreamUtil.closeQuietly((Closeable) is);
        }
        return false;
    }

    private String downloadAndStore(String url, boolean unzip, String saveTo) {
        if (url != null && url.length() != 0) {
            // 下载文件暂地址
            String tmpfile = FileUtil.generateTempFileName();
            if (downloadToCache(url, tmpfile)) {
                try {
                    if (unzip) {
                        // 解压缩到目标文件夹
                        ZipUtil.unzipFile(new File(tmpfile), new File(saveTo));
                    } else {
                        // 直接拷贝文件
                        FileUtils.copyFile(new File(tmpfile), new File(saveTo));
                    }
                } catch (Exception e) {
                    saveTo = "";
                    Log.e(TAG, "Data failed.", e);
                } finally {
                    // The temp file is deleted whether the unzip or copy succeeded or threw.
                    File localfile = new File(tmpfile);
                    if (localfile.exists()) {
                        localfile.delete();
                    }
                }
            } else {
                saveTo = "";
            }
        } else {
            saveTo = "";
            Log.d(TAG, "download target:" + url);
        }
        return saveTo;
    }

    public String download(String url, String saveTo, boolean unzip) {
        if (url == null || url.trim().length() == 0 || saveTo == null || saveTo.trim().length() == 0) {
            Log.d(TAG, "download url is invalid!");
            return "";
        }

        String result = downloadAndStore(url, unzip, saveTo);
        // For plain copies, a 404 yields an empty result even if the response body was saved to
        // saveTo.
        if (statusCode == 404 && !unzip) {//下载的文件不存在时返回空
            result = "";
        }

        return result;
    }
}
