/*
 * Click handler that opens DatingGameSiteBaseInfoActivity above the test screen, which stays in
 * the back stack.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ZtestSiteInfoClickListener implements View.OnClickListener
{
    final ZtestActivity activity;

    ZtestSiteInfoClickListener(ZtestActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, DatingGameSiteBaseInfoActivity.class);
        activity.startActivity(intent);
    }
}
