/*
 * Handles the positive button of the abandon dialog: it opens TabActivity with the select_tabs
 * extra set to 2, then finishes the scoring activity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

class ReturnToTabsClickListener implements DialogInterface.OnClickListener {

    final AbandonRoundClickListener parent;

    ReturnToTabsClickListener(AbandonRoundClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        Intent i = new Intent(parent.activity, TabActivity.class);
        i.putExtra("select_tabs", 2);
        i.addFlags(67108864);
        parent.activity.startActivity(i);
        parent.activity.finish();
    }
}
