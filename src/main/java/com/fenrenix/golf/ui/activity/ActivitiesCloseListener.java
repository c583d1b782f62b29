/*
 * Click handler that closes the ActivitiesActivity it was built with by calling finish on it,
 * whichever view was clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ActivitiesCloseListener implements View.OnClickListener {
    final ActivitiesActivity activity;

    ActivitiesCloseListener(ActivitiesActivity activitiesActivity) {
        this.activity = activitiesActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
