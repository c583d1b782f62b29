/*
 * Each click makes payWinButton the only checked one of the six payment buttons in
 * DatingGameCreateActivity. It checks that button and unchecks the other five, so the six act as a
 * single-choice group.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class SelectPayWinListener implements View.OnClickListener {

    final DatingGameCreateActivity activity;

    SelectPayWinListener(DatingGameCreateActivity act) {
        super();
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.payAaButton.setChecked(false);
        activity.payMeButton.setChecked(false);
        activity.payLoseButton.setChecked(false);
        activity.payMaleButton.setChecked(false);
        activity.payFemaleButton.setChecked(false);
        activity.payWinButton.setChecked(true);
    }
}
