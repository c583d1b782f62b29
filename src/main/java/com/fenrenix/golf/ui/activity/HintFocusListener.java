/*
 * Hides an EditText's hint while the field has focus. Gaining focus saves the hint text in the
 * view's tag and clears the hint. Losing focus restores the hint from that tag, so the tag must
 * hold nothing else.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.EditText;

class HintFocusListener implements View.OnFocusChangeListener {

    final DatingGameCreateActivity activity;

    HintFocusListener(DatingGameCreateActivity act) {
        super();
        activity = act;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        EditText editText = (EditText)view;
        if (!b) {
            // Has lost focus
            editText.setHint(editText.getTag().toString());
        } else {
            editText.setTag(editText.getHint().toString());
            editText.setHint("");
        }
    }
}
