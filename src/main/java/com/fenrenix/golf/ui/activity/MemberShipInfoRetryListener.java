/*
 * Retry click that calls the activity's formatDateTime, the same call the reload listener makes;
 * it keeps no state of its own.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * 重试监听器
 */
class MemberShipInfoRetryListener implements View.OnClickListener {

    final MemberShipInfoActivity activity;

    MemberShipInfoRetryListener(MemberShipInfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.formatDateTime();
    }
}
