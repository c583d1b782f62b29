/*
 * Key listener for the wait dialog that handles only the back key, code 4. It dismisses the dialog
 * and interrupts the activity's worker thread if that thread is still alive. It returns true to
 * consume back and false to let other keys pass.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ProgressDialogKeyListener implements DialogInterface.OnKeyListener {
    final BaseActivity activity;

    ProgressDialogKeyListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != 4) {
            return false;
        }
        this.activity.dismissWaitDialog();
        if (this.activity.workerThread != null && this.activity.workerThread.isAlive()) {
            this.activity.workerThread.interrupt();
        }
        return true;
    }
}
