/*
 * Background thread that builds a CreateGameRequest from the activity's datingGame, runs it on
 * this thread, and posts message 1001 to uiHandler2 when it succeeds.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.CreateGameRequest;

public class GameSubmitThread extends Thread {
    final DatingGameCreateActivity activity;

    public GameSubmitThread(DatingGameCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message obtainMessage = this.activity.uiHandler2.obtainMessage(1001);
        CreateGameRequest request = new CreateGameRequest(this.activity.datingGame);
        request.execute();
        // When the request fails, no message is sent, so the UI side gets no reply.
        if (request.isSuccess()) {
            this.activity.uiHandler2.sendMessage(obtainMessage);
        }
    }
}
