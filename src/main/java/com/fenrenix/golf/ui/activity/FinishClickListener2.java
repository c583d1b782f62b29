package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Closes the MemberLoginInfo screen on click.
 */
class FinishClickListener2 implements View.OnClickListener {
    private final MemberLoginInfo activity;

    FinishClickListener2(MemberLoginInfo activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
