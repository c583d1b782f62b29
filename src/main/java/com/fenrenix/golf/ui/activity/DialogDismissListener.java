/*
 * Dialog button handler that, on any button click, clears the timeSetEnabled flag on the owning
 * TimeSetListener's activity, which it casts to BaseActivity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final TimeSetListener owner;

    DialogDismissListener(TimeSetListener owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((BaseActivity) owner.activity).timeSetEnabled = false;
    }
}
