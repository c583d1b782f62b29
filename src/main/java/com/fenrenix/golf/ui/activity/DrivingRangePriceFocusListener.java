package com.fenrenix.golf.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * On focus, the dialog window is set to SOFT_INPUT_STATE_ALWAYS_VISIBLE (5), so the keyboard comes
 * up with it.
 */
class DrivingRangePriceFocusListener implements View.OnFocusChangeListener {
    final DatingGameCreateActivity activity;
    final Dialog dialog;

    DrivingRangePriceFocusListener(DatingGameCreateActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        if (z) {
            this.dialog.getWindow().setSoftInputMode(5);
        }
    }
}
