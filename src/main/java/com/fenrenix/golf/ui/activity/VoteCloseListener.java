/*
 * Click handler that finishes the VoteActivity it was built with, whichever view fires it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class VoteCloseListener implements View.OnClickListener
{
    final VoteActivity activity;

    VoteCloseListener(VoteActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
