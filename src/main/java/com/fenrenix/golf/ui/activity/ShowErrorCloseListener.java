/*
 * Click handler that finishes the ShowErrorActivity it was built with, whichever view fires it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ShowErrorCloseListener implements View.OnClickListener
{
    final ShowErrorActivity activity;

    ShowErrorCloseListener(ShowErrorActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
