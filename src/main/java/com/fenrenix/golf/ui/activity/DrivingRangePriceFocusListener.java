/*
 * Focus listener that forces the soft keyboard visible for a dialog's window whenever the watched
 * view gains focus. Losing focus changes nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

/**
 * On focus, the dialog window is set to SOFT_INPUT_STATE_ALWAYS_VISIBLE, so the keyboard comes up
 * with it.
 */
class DrivingRangePriceFocusListener implements View.OnFocusChangeListener {
    final DatingGameCreateActivity activity;
    final Dialog dialog;

    DrivingRangePriceFocusListener(DatingGameCreateActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // The mode is set on the whole dialog window, so it stays in force after focus moves
            // to another view in that dialog.
            this.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
