/*
 * Once the watched view gains focus, sets the dialog's window to always show the soft keyboard.
 * Losing focus changes nothing, so that mode stays set afterwards.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

class SoftInputFocusListener implements View.OnFocusChangeListener {

    final DatingGameCreateActivity activity;
    final Dialog dialog;

    SoftInputFocusListener(DatingGameCreateActivity act, Dialog dia) {
        super();
        activity = act;
        dialog = dia;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            // Be focused
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
