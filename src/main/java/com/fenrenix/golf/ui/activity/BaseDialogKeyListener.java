/*
 * Key listener for the wait dialog: a Back press closes the dialog through the activity,
 * interrupts the activity's worker thread if it is still running, and consumes the event, while
 * other keys pass through.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BaseDialogKeyListener implements DialogInterface.OnKeyListener {
    
    BaseDialogKeyListener(BaseActivity activity){
        this.activity = activity;
    }
    
    final BaseActivity activity;
    

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean handled = false;
    
        // 按下后退键时
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 关闭对话框
            activity.dismissWaitDialog();
    
            // 关闭子线程
            if (activity.workerThread != null && activity.workerThread.isAlive()) {
                activity.workerThread.interrupt();
            }
    
            // Returning true marks Back as handled, so the dialog's own Back handling does not
            // also run.
            handled = true;
        }
    
        return handled;
    }
}
