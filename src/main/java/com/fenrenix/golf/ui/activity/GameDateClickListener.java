/*
 * Click handler that sends a message with what 0 to the activity's handler when dateButton is
 * clicked. It leaves opening any dialog to that handler rather than doing it here.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;
import android.view.View;
import android.widget.Button;

class GameDateClickListener implements View.OnClickListener {
    final DatingGameCreateActivity activity;

    GameDateClickListener(DatingGameCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Message message = new Message();
        if (this.activity.dateButton.equals((Button) view)) {
            message.what = 0;
        }
        this.activity.handler.sendMessage(message);
    }
}
