/*
 * Main-thread handler for MoreActivity: on message 1 it closes the wait dialog and, if a
 * MemberInfo arrived, deletes that member's icon through BitmapUtil. Other codes are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.util.BitmapUtil;

class MoreMessageHandler extends Handler {
    
    
    MoreMessageHandler(MoreActivity activity){
        this.activity = activity;
    }
    
    
    final MoreActivity activity;

    public void handleMessage(Message msg) {
        switch (msg.what) {
        // Only what 1 is handled; MoreMemberInfoLoadThread sends it.
        case 1:
            // The dialog is closed before the null check, so it goes away even when no member was
            // loaded.
            activity.dismissWaitDialog();
    
            MemberInfo member = (MemberInfo) msg.obj;
    
            if (member != null) {
                BitmapUtil.deleteIcon(member);
            }
            break;
        }
    }
}
