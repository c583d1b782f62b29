/*
 * Click listener that holds the MemberLoginInfo activity itself and finishes it on any click.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Closes the MemberLoginInfo screen on click.
 */
class MemberLoginFinishListener implements View.OnClickListener {
    private final MemberLoginInfo activity;

    MemberLoginFinishListener(MemberLoginInfo activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
