/*
 * Handles any message from TabVoteCheckThread. It marks the vote activity as enabled app-wide and
 * broadcasts the action that TabVoteReceiver listens for.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.GolfHousekeeper;

class TabVoteNotifyHandler extends Handler
{
    final TabActivity activity;

    TabVoteNotifyHandler(TabActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        //设置活动有效
        GolfHousekeeper.enabled = true;

        Intent intent = new Intent();
        // This action string must match the one TabVoteReceiver checks, or the dialog is never
        // shown.
        intent.setAction("GFAppDelegateShowVoteNotification");
        activity.sendBroadcast(intent);
    }
}
