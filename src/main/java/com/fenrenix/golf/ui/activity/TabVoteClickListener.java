/*
 * Click handler for the vote entry: logged-in members go to the vote page, and everyone else goes
 * to the login screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import com.fenrenix.golf.GolfHousekeeper;

class TabVoteClickListener implements View.OnClickListener
{
    final TabActivity activity;

    TabVoteClickListener(TabActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (GolfHousekeeper.isLoggedIn())
        {
            Intent intent = new Intent(activity, VoteActivity.class);
            activity.startActivity(intent);
        } else
        {
            Intent intent = new Intent(activity, LoginActivity.class);
            // Only the login path uses CLEAR_TOP, which removes the activities above an existing
            // LoginActivity in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }
}
