/*
 * Runs on the UI thread and swaps the splash screen for the tab screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;

class SplashStartTabRunnable implements Runnable
{
    final SplashInitThread splashThread;

    SplashStartTabRunnable(SplashInitThread splashThread)
    {
        this.splashThread = splashThread;
    }

    @Override
    public void run()
    {
        // finish only schedules the close, so the activity can still start TabActivity next, and
        // the splash screen is not left in the back stack.
        splashThread.activity.finish();

        Intent intent = new Intent(splashThread.activity, TabActivity.class);
        splashThread.activity.startActivity(intent);
    }
}
