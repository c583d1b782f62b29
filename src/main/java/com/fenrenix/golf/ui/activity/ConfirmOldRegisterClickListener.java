/*
 * Starts the hotline call when clicked; the dialing itself lives in callHotline on the old-account
 * registration screen.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ConfirmOldRegisterClickListener implements View.OnClickListener {

    private final CompleteOldRegidteredActivity activity;

    ConfirmOldRegisterClickListener(CompleteOldRegidteredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.callHotline();
    }

}
