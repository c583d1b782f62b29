/*
 * Reads this app's version name and code, and checks whether another package is installed, through
 * the PackageManager of a caller-supplied Context. Each method catches lookup failures and returns
 * a fixed fallback instead of throwing: "1.0" for the name, 1 for the code, false for the
 * installed check.
 */
package com.fenrenix.golf.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * App区间交互工具类
 * <br>
 */
public class AppUtil {

    private static final String TAG = AppUtil.class.getSimpleName();

    /**
     * 获取 App 版本名称
     */
    public static String getVersionName(Context context) {
        PackageManager manager;
        PackageInfo info = null;
        // Fallback kept when the package lookup throws; the log message names the same value.
        String versionName = "1.0";
        manager = context.getPackageManager();
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            Log.d(TAG, "getVersionName Exception! Return default value: 1.0", e);
        }
        return versionName;
    }

    /**
     * 获取当前 App 是否安装
     *
     * @param context     Activity 对象
     * @param packageName App 的 Package 名字，如：com.android.setting
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        boolean result = false;
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // GET_ACTIVITIES fills packageInfo.activities, which the check below relies on; a
            // missing package throws NameNotFoundException and leaves packageInfo null.
            packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Counts a package as installed only if it declares at least one activity, so a package
        // found without activities still yields false.
        if (packageInfo != null) {
            if (packageInfo.activities != null && packageInfo.activities.length > 0) {
                result = true;
            }
        }

        return result;
    }

    /**
     * 获取应用程序的版本号 versionCode
     *
     * @param context the context
     * @return Integer - versionCode. 获取应用程序的版本号 versionCode 出现异常,默认返回1;
     */
    public static int getVersionCode(Context context) {
        PackageManager manager;
        PackageInfo info = null;
        manager = context.getPackageManager();
        try {
            info = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            if (info != null) {
                return info.versionCode;
            }
        } catch (Exception e) {
            Log.d(TAG, "getVersionCode Exception! Return default value: 1", e);
        }

        // Reached when the lookup throws or returns null.
        return 1;
    }

}
