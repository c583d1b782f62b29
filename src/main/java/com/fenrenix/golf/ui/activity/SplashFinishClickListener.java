/*
 * Click handler that finishes the SplashActivity it was built with when its view is tapped.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class SplashFinishClickListener implements View.OnClickListener
{
    final SplashActivity activity;

    SplashFinishClickListener(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
