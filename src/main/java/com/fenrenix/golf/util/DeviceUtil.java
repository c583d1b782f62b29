/*
 * Reads device identity, SIM state and screen size from the platform services and resources of the
 * application context held in GolfHousekeeper, or of a passed Context for the SIM check.
 */
package com.fenrenix.golf.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.fenrenix.golf.GolfHousekeeper;

public class DeviceUtil {

    /**
     * 获取设备唯一标识
     */
    public static String getDeviceId2() {
        TelephonyManager telephonyManager = (TelephonyManager) GolfHousekeeper.appContext.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }

    /**
     * Sim卡是否就绪
     */
    public static boolean isSimReady(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service counts as not ready rather than throwing.
        return telephonyManager != null && TelephonyManager.SIM_STATE_READY == telephonyManager.getSimState();
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        // Values are in physical pixels, not dp.
        return GolfHousekeeper.appContext.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight() {
        return GolfHousekeeper.appContext.getResources().getDisplayMetrics().heightPixels;
    }
}
