/*
 * Receives the login result of OldRegisterThread as message 10011 and sends the user to the login
 * screen either way, passing along whether the login succeeded. Other message codes are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.api.BaseRequest;

class CompleteOldRegisterHandler extends Handler{

    private final CompleteOldRegidteredActivity activity;

    CompleteOldRegisterHandler(CompleteOldRegidteredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case 10011:
                this.activity.dismissWaitDialog();

                // The handler only acts when the message carries a request; otherwise it just
                // closes the wait dialog.
                if (msg.obj instanceof BaseRequest) {
                    BaseRequest request = (BaseRequest) msg.obj;
                    if (!request.isSuccess()) {
                        Toast.makeText(this.activity, request.getErrorMsgResId(), Toast.LENGTH_SHORT).show();
                    }

                    Intent intent = new Intent(this.activity, LoginActivity.class);
                    // CLEAR_TOP reuses a LoginActivity already on the stack and removes the
                    // screens above it, and the isLogin extra carries the request outcome.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("isLogin", request.isSuccess());
                    this.activity.startActivity(intent);
                    this.activity.finish();
                }
                break;
        }
    }
}
