/*
 * Click handler that only calls the activity's formatDateTime; it passes no view data and keeps no
 * state of its own.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * 页面重载数据
 */
class MemberShipInfoReloadListener implements View.OnClickListener {

    final MemberShipInfoActivity activity;

    MemberShipInfoReloadListener(MemberShipInfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.formatDateTime();
    }
}
