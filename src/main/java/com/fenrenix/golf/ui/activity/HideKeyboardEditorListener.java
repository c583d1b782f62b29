/*
 * Editor action listener that toggles the soft keyboard for any action on its text field and
 * returns true, consuming the action.
 */
package com.fenrenix.golf.ui.activity;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class HideKeyboardEditorListener implements TextView.OnEditorActionListener {
    final EditPersonalInformationActivity activity;

    HideKeyboardEditorListener(EditPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
        ((InputMethodManager) this.activity.getSystemService("input_method")).toggleSoftInput(1, 2);
        return true;
    }
}
