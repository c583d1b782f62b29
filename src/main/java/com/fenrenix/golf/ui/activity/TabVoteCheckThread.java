/*
 * Worker thread that runs ActivitySwitchProtocol and, only when its enabled flag is set, sends a
 * message to the tab activity's handler.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.ActivitySwitchProtocol;

class TabVoteCheckThread extends Thread
{
    final TabActivity activity;

    TabVoteCheckThread(TabActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // The message keeps its default what; TabVoteNotifyHandler acts on any message it
        // receives.
        Message msg = activity.handler.obtainMessage();

        ActivitySwitchProtocol protocol = new ActivitySwitchProtocol();
        protocol.execute();

        if (protocol.enabled) //通知
        {
            activity.handler.sendMessage(msg);
        }
    }
}
