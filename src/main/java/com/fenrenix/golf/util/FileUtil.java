/*
 * Resolves app storage locations and opens streams either from the APK's assets or from the file
 * system. Paths on external storage use a hidden folder named after GolfHousekeeper.appIdentify,
 * and the cache clear removes both the internal cache directory and that folder's content subtree.
 */
package com.fenrenix.golf.util;

import android.os.Environment;

import com.fenrenix.golf.GolfHousekeeper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件处理工具类
 * <br>
 */
public class FileUtil {

    /**
     * 获取 assets 或文件的流对象
     *
     * @param path 以 /android_asset/ 开头的 assets 路径或文件路径
     */
    public static InputStream openStream(String path) throws IOException {
        InputStream inputStream;

        if (path.startsWith("/android_asset/")) {
            // The assets manager expects a path relative to the assets root, so the prefix is
            // stripped.
            String fileName = path.substring("/android_asset/".length());
            inputStream = GolfHousekeeper.appContext.getAssets().open(fileName);
        } else {
            inputStream = FileUtils.openInputStream(new File(path));
        }

        return inputStream;
    }

    /**
     * 生成临时文件名称
     */
    public static String generateTempFileName() {
        // The name is the cache directory plus app identifier plus current millisecond; it is
        // built, not created on disk.
        return GolfHousekeeper.appContext.getCacheDir() + "/" + GolfHousekeeper.appIdentify + "-" + System.currentTimeMillis();
    }

    /**
     * 获取外部存储卡上的应用目录：外部存储目录/.应用标识
     */
    public static String getExternalFolder() {
        return Environment.getExternalStorageDirectory() + "/." + GolfHousekeeper.appIdentify;
    }

    /**
     * 清除缓存
     */
    public static void clearCache() {
        try {

            //清除内部SD卡（缓存目录）
            File cacheDir = GolfHousekeeper.appContext.getCacheDir();

            if (new File(cacheDir + "/").exists()) {
                // A failure deleting the internal cache skips the external step, since both share
                // one try block.
                FileUtils.deleteDirectory(new File(cacheDir + "/"));
            }

            //清除外部SD卡缓存
            String path = Environment.getExternalStorageDirectory().getPath();
            if (new File(path + "/." + GolfHousekeeper.appIdentify + "/content/").exists()) {
                FileUtils.deleteDirectory(new File(path + "/." + GolfHousekeeper.appIdentify + "/content/"));
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
