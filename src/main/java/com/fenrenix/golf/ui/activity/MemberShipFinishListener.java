/*
 * Click handler that closes the membership screen by finishing its activity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class MemberShipFinishListener implements View.OnClickListener {
    private final MemberShipActivity activity;

    MemberShipFinishListener(MemberShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
