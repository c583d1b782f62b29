/*
 * Dialog button handler that turns the typed text into a selected profile tag. A tag already in
 * allTags has its existing toggle checked again. A new tag gets a freshly inflated toggle that is
 * added to tagButtons, allTags and tagFlowLayout. The keyboard is hidden and the dialog dismissed
 * only when some text was entered.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.aldevel.golf.R;

class AddTagDialogListener implements DialogInterface.OnClickListener {
    final DatingGameEditPerInfoActivity activity;
    final EditText input;

    AddTagDialogListener(DatingGameEditPerInfoActivity activity, EditText editText) {
        this.activity = activity;
        this.input = editText;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String text = this.input.getText().toString();
        // Empty input does nothing and leaves the dialog open. The text is not trimmed, so
        // whitespace still counts as a tag.
        if (!text.isEmpty()) {
            if (this.activity.allTags.contains(text)) {
                ((ToggleButton) this.activity.tagButtons.get(this.activity.allTags.indexOf(text))).setChecked(true);
            } else {
                ToggleButton toggleButton = (ToggleButton) this.activity.getLayoutInflater().inflate(R.layout.profile_tag_toggle_button, null);
                toggleButton.setTextOff(text);
                toggleButton.setTextOn(text);
                toggleButton.setChecked(true);
                // tagButtons and allTags grow in step, so an index from allTags.indexOf always
                // points at the matching button, which the branch above depends on.
                this.activity.tagButtons.add(toggleButton);
                this.activity.allTags.add(text);
                this.activity.tagFlowLayout.addView(toggleButton);
            }
            ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.input.getWindowToken(), 0);
            dialogInterface.dismiss();
        }
    }
}
