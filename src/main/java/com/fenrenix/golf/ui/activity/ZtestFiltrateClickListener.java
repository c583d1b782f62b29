/*
 * Click handler that opens DatingGameFiltrateSiteActivity above the test screen, which stays in
 * the back stack.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ZtestFiltrateClickListener implements View.OnClickListener
{
    final ZtestActivity activity;

    ZtestFiltrateClickListener(ZtestActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, DatingGameFiltrateSiteActivity.class);
        activity.startActivity(intent);
    }
}
