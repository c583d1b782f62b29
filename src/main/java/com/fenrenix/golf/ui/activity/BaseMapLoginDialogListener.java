/*
 * Dialog button handler that sends the user to the login screen and closes the current map
 * activity, whichever button was pressed.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

class BaseMapLoginDialogListener implements DialogInterface.OnClickListener
{
    final BaseMapActivity activity;
    final Context context;

    BaseMapLoginDialogListener(BaseMapActivity activity, Context context)
    {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TOP removes the activities above an existing LoginActivity in the task. setFlags
        // replaces any flags set earlier on this intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
