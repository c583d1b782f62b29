/*
 * Handler for the game-create screen. It maps message what 0 to showDialog(1) and what 2 to
 * showDialog(3), and ignores every other code.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

class GameCreateHandler extends Handler {
    final DatingGameCreateActivity activity;

    GameCreateHandler(DatingGameCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                this.activity.showDialog(1);
                return;
            case 2:
                this.activity.showDialog(3);
                return;
            default:
                return;
        }
    }
}
