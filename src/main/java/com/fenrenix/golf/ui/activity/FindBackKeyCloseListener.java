/*
 * Click listener that finishes the FindBackKeyActivity it was built with, closing that screen.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class FindBackKeyCloseListener implements View.OnClickListener {
    final FindBackKeyActivity activity;

    FindBackKeyCloseListener(FindBackKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
