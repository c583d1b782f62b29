/*
 * Finishes the old-account registration screen when clicked, so the previous screen in the back
 * stack returns and no request is started.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CancelOldRegisterClickListener implements View.OnClickListener {

    private final CompleteOldRegidteredActivity activity;

    CancelOldRegisterClickListener(CompleteOldRegidteredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }

}
