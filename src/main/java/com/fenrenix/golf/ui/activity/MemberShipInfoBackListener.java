/*
 * Back button of MemberShipInfoActivity: finishing the activity returns the user to the previous
 * screen in the task.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class MemberShipInfoBackListener implements View.OnClickListener {

    final MemberShipInfoActivity activity;

    MemberShipInfoBackListener(MemberShipInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
