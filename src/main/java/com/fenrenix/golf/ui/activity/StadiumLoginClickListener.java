/*
 * Click listener that opens LoginActivity from the detail screen. 67108864 is
 * FLAG_ACTIVITY_CLEAR_TOP, so an existing LoginActivity in the task is reused and the activities
 * above it are cleared.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class StadiumLoginClickListener implements View.OnClickListener {
    final DetailsStadiumActivity activity;

    StadiumLoginClickListener(DetailsStadiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, LoginActivity.class);
        intent.setFlags(67108864);
        this.activity.startActivity(intent);
    }
}
