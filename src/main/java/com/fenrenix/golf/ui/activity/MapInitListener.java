package com.fenrenix.golf.ui.activity;

import android.util.Log;

import com.baidu.mapapi.MKGeneralListener;

/**
 * 百度地图初始化监听: 网络或授权出错时记录日志
 */
class MapInitListener implements MKGeneralListener
{
    final BaseMapActivity activity;

    MapInitListener(BaseMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onGetNetworkState(int error)
    {
        Log.e(activity.getClass().getSimpleName(), "----map network error:" + error);
    }

    @Override
    public void onGetPermissionState(int error)
    {
        Log.e(activity.getClass().getSimpleName(), "----map key error:" + error);
    }
}
