/*
 * Click handler that finishes the BaseActivity it was built with, whichever view fires it; it
 * keeps no other state.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class BaseFinishClickListener implements View.OnClickListener
{
    final BaseActivity activity;

    BaseFinishClickListener(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
