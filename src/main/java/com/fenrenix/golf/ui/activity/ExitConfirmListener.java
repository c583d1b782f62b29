/*
 * Confirm button of the exit dialog that MoreMenuClickListener builds: it clears the temporary
 * flag and the stored login auth through GolfHousekeeper, then ends the process with
 * System.exit(0).
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.GolfHousekeeper;

class ExitConfirmListener implements View.OnClickListener {
    
    
    ExitConfirmListener(MoreMenuClickListener listener){
        this.menuListener = listener;
    }
    
    
    final MoreMenuClickListener menuListener; 

    public void onClick(View v) {
        GolfHousekeeper.clearTempFlag();

        GolfHousekeeper.clearLoginAuth();

        // 退出应用
        System.exit(0);
    }

}
