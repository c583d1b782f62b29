/*
 * Dialog button handler that hides the soft keyboard opened for the given EditText and then
 * cancels the dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class HideKeyboardCancelListener implements DialogInterface.OnClickListener {
    final DatingGameEditPerInfoActivity activity;
    final EditText input;

    HideKeyboardCancelListener(DatingGameEditPerInfoActivity activity, EditText editText) {
        this.activity = activity;
        this.input = editText;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.input.getWindowToken(), 0);
        // Unlike dismiss, cancel also runs any cancel listener set on the dialog. The typed text
        // is never read here, so it is dropped.
        dialogInterface.cancel();
    }
}
