/*
 * Click handler that opens DatingGamePerInfoActivity above the test screen, which stays in the
 * back stack.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ZtestPerInfoClickListener implements View.OnClickListener
{
    final ZtestActivity activity;

    ZtestPerInfoClickListener(ZtestActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, DatingGamePerInfoActivity.class);
        activity.startActivity(intent);
    }
}
