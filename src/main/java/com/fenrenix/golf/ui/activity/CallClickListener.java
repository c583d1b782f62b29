/*
 * On click, a logged-in user gets a call started to the number in the activities_phone_num string.
 * Otherwise a short toast asks the user to register and log in, and LoginActivity is opened.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;

class CallClickListener implements View.OnClickListener {

    final ActivitiesActivity activity;

    CallClickListener(ActivitiesActivity act) {
        super();
        activity = act;
    }

    @Override
    public void onClick(View view) {
        if (GolfHousekeeper.isLoggedIn()){
            activity.callPhone(activity.getString(R.string.activities_phone_num));
        } else {
            Toast.makeText(activity, "请您先注册登录再下订单", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(activity, LoginActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP brings back an existing LoginActivity in the task and drops
            // the activities above it, instead of stacking a second login screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }
}
