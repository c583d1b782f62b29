/*
 * Main-thread handler for OldRegisteredAcitvity: code 2023 shows a toast, code 2022 closes the
 * wait dialog, and any other code is ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class OldRegisterHandler extends Handler {
    
    
    OldRegisterHandler(OldRegisteredAcitvity activity){
        this.activity = activity;
    }
    
    
    final OldRegisteredAcitvity activity;
    

    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 2023:
            // arg1 goes to the int overload of makeText, so the sender must put a string resource
            // id there, not a number to display.
            Toast.makeText(activity, msg.arg1, Toast.LENGTH_SHORT).show();
            break;
        case 2022:
            activity.dismissWaitDialog();
            break;
        }
    }
}
