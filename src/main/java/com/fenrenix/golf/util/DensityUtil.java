package com.fenrenix.golf.util;

import com.fenrenix.golf.GolfHousekeeper;

/**
 *
 * 类描述：像素单位转化
 */
public class DensityUtil {

    private static final String TAG =DensityUtil.class.getSimpleName();

    public static int dp2px(float dp) {
        // density ignores the user's font scale. The +0.5 rounds to nearest, e.g. 10dp at
        // 1.5 gives 15px.
        final float scale =GolfHousekeeper.displayMetrics.density;
        return (int) (dp * scale + 0.5f);
    }
}
