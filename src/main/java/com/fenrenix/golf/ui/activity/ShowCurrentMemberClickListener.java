/*
 * Click handler that opens the member center and closes the current screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ShowCurrentMemberClickListener implements View.OnClickListener
{
    final ShowCurrentActivity activity;

    ShowCurrentMemberClickListener(ShowCurrentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, MemberCenterActivity.class);
        // CLEAR_TOP removes any activities above an existing MemberCenterActivity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
