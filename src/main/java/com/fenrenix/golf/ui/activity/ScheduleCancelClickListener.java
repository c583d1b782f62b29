/*
 * Cancel button listener for the booking login prompt; its onClick does nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScheduleCancelClickListener implements View.OnClickListener {
    final StadiumClickListener owner;

    ScheduleCancelClickListener(StadiumClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
