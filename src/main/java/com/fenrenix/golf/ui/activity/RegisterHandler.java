/*
 * Handles message 10010 from RegisterThread by closing the wait dialog and showing a toast with
 * the request's error when the login failed. In both cases it then opens the login screen with the
 * outcome in the isLogin extra and finishes this screen. Other codes are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.api.BaseRequest;

class RegisterHandler extends Handler{

      private final CompleteRegidteredActivity activity;

   RegisterHandler(CompleteRegidteredActivity activity) {
      this.activity = activity;
   }


    @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 10010:
                    this.activity.dismissWaitDialog();

                    // Without a request object nothing else happens, so the user stays on this
                    // screen with the dialog closed.
                    if (msg.obj instanceof BaseRequest) {
                        BaseRequest request = (BaseRequest) msg.obj;
                        if (!request.isSuccess()) {
                            Toast.makeText(this.activity, request.getErrorMsgResId(), Toast.LENGTH_SHORT).show();
                        }

                        Intent intent = new Intent(this.activity, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("isLogin", request.isSuccess());
                        this.activity.startActivity(intent);
                        this.activity.finish();
                    }
                    break;
            }
        }
    }
