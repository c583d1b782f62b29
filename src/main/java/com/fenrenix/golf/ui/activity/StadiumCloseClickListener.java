/*
 * Click listener that finishes the DetailsStadiumActivity, closing the course detail screen.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class StadiumCloseClickListener implements View.OnClickListener {
    final DetailsStadiumActivity activity;

    StadiumCloseClickListener(DetailsStadiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
