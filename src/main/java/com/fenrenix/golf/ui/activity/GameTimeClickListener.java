/*
 * Click handler that sends a message with what 2 to the activity's handler when the clicked view
 * is timeButton. It leaves what happens next to that handler.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;
import android.view.View;
import android.widget.Button;

class GameTimeClickListener implements View.OnClickListener {
    final DatingGameCreateActivity activity;

    GameTimeClickListener(DatingGameCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Message message = new Message();
        if (this.activity.timeButton.equals((Button) view)) {
            message.what = 2;
        }
        this.activity.handler.sendMessage(message);
    }
}
