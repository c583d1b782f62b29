/*
 * Click handler that asks MemberShipInfoActivity to call the hotline; it keeps no state beyond the
 * activity reference.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class MemberShipInfoActionListener implements View.OnClickListener {

    final MemberShipInfoActivity activity;

    MemberShipInfoActionListener(MemberShipInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.callHotline();
    }

}
