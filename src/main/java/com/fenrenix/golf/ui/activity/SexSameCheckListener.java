/*
 * Keeps the expectation toggles consistent when the same-sex toggle changes. Checking it unchecks
 * the different-sex toggle, since the two exclude each other, and also unchecks expectNoToggle.
 * Unchecking it checks expectNoToggle only when the different-sex, almost-same and age-same
 * toggles are all unchecked too.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.CompoundButton;

class SexSameCheckListener implements CompoundButton.OnCheckedChangeListener {

    final DatingGameCreateActivity activity;

    SexSameCheckListener(DatingGameCreateActivity act) {
        super();
        activity = act;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            activity.expectSexDifferentToggle.setChecked(false);
            activity.expectNoToggle.setChecked(false);
        } else {
            if (!activity.expectSexDifferentToggle.isChecked()
                    && !activity.expectAlmostSameToggle.isChecked()
                    && !activity.expectAgeSameToggle.isChecked()) {
                activity.expectNoToggle.setChecked(true);
            }
        }
    }
}
