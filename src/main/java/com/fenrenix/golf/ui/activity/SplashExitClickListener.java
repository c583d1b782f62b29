/*
 * Click handler that finishes the SplashActivity it was built with when its view is tapped.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class SplashExitClickListener implements View.OnClickListener
{
    final SplashActivity activity;

    SplashExitClickListener(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
