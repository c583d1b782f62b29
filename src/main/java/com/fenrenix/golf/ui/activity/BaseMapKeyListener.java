/*
 * Key handler for a BaseMapActivity's wait dialog. Back closes the dialog and stops the activity's
 * worker thread. Every other key passes through untouched.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BaseMapKeyListener implements DialogInterface.OnKeyListener
{
    final BaseMapActivity activity;

    BaseMapKeyListener(BaseMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            activity.dismissWaitDialog();

            // Only a thread that exists and is still running is interrupted. The worker stops only
            // if it responds to the interrupt.
            if (activity.workerThread != null && activity.workerThread.isAlive())
                activity.workerThread.interrupt();

            // Returning true consumes Back, so the dialog's default cancel does not also run.
            // Returning false below leaves other keys to normal handling.
            return true;
        }

        return false;
    }
}
