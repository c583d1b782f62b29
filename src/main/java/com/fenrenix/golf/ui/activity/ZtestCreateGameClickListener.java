/*
 * Click handler that opens DatingGameCreateActivity above the test screen, which stays in the back
 * stack.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ZtestCreateGameClickListener implements View.OnClickListener
{
    final ZtestActivity activity;

    ZtestCreateGameClickListener(ZtestActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, DatingGameCreateActivity.class);
        activity.startActivity(intent);
    }
}
