/*
 * Receiver that, on the vote notification broadcast, shows the tab activity's dialog and then
 * unregisters itself, so it fires at most once per registration.
 */
package com.fenrenix.golf.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TabVoteReceiver extends BroadcastReceiver
{
    final TabActivity activity;

    TabVoteReceiver(TabActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Any other action is ignored and leaves the receiver registered.
        if (intent.getAction().equals("GFAppDelegateShowVoteNotification"))
        {
            activity.showUpdateDialog();
            activity.unregisterReceiver(this);
        }
    }
}
