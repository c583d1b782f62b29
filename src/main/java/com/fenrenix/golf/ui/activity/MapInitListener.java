/*
 * Map SDK callback whose network and permission handlers are empty, so any error codes reported
 * there are dropped.
 */
package com.fenrenix.golf.ui.activity;

import com.baidu.mapapi.MKGeneralListener;

/**
 * 百度地图初始化监听: 网络或授权的回调不做处理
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
    }

    @Override
    public void onGetPermissionState(int error)
    {
    }
}
