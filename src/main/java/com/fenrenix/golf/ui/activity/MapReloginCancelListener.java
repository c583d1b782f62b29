/*
 * Dialog button listener that finishes the given BaseMapActivity, whichever button index it is
 * attached to.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

/**
 * 用户无效提示的取消按钮: 关闭当前地图页面
 */
class MapReloginCancelListener implements DialogInterface.OnClickListener
{
    final BaseMapActivity activity;

    MapReloginCancelListener(BaseMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.finish();
    }
}
