/*
 * Login button listener for the booking prompt that opens LoginActivity. 67108864 is
 * Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing LoginActivity in the task is reused.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScheduleLoginClickListener implements View.OnClickListener {
    final StadiumClickListener owner;

    ScheduleLoginClickListener(StadiumClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.owner.activity, LoginActivity.class);
        intent.setFlags(67108864);
        this.owner.activity.startActivity(intent);
    }
}
