/*
 * Reports a download outcome as a toast: status 1 shows a completion message and any other status
 * shows a failure message.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.Toast;

class TabDownloadListener implements com.umeng.b.a
{
    final TabActivity activity;

    TabDownloadListener(TabActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(int status)
    {
        if (status == 1)
        {
            Toast.makeText(activity, "下载完成", Toast.LENGTH_SHORT).show();
        } else
        {
            Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
        }
    }
}
