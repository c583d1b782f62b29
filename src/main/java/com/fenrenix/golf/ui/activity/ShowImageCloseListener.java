/*
 * Click handler that finishes the ShowImageActivity it was built with, whichever view fires it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ShowImageCloseListener implements View.OnClickListener
{
    final ShowImageActivity activity;

    ShowImageCloseListener(ShowImageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
