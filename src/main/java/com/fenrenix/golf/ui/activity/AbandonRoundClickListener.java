/*
 * Shows a confirmation dialog when its view is clicked; the positive button hands control to
 * ReturnToTabsClickListener, which reads the activity kept here, and the negative button just
 * closes the dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.view.View;

class AbandonRoundClickListener implements View.OnClickListener {

    final ScoringControlActivity activity;

    AbandonRoundClickListener(ScoringControlActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        (new AlertDialog.Builder(activity)).setTitle("提示").setMessage("当前记分没有完成，要放弃吗？").setPositiveButton("放弃当前记分", new ReturnToTabsClickListener(this)).setNegativeButton("不，继续计分", null).show();
    }
}
