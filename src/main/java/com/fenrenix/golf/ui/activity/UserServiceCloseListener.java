/*
 * Click handler that finishes the UserServiceActivity it was built with, whichever view fires it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class UserServiceCloseListener implements View.OnClickListener
{
    final UserServiceActivity activity;

    UserServiceCloseListener(UserServiceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
