/*
 * Finishes the registration completion screen on click, so no login request is started and the
 * previous screen in the back stack returns.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CancelRegisterClickListener implements View.OnClickListener {

    private final CompleteRegidteredActivity activity;

    CancelRegisterClickListener(CompleteRegidteredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }

}
