/*
 * Keeps the expectation toggles consistent when the different-sex toggle changes. Checking it
 * unchecks the same-sex toggle, since the two exclude each other, and also unchecks
 * expectNoToggle. Unchecking it checks expectNoToggle only when the same-sex, almost-same and
 * age-same toggles are all unchecked too.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.CompoundButton;

class SexDifferentCheckListener implements CompoundButton.OnCheckedChangeListener {

    final DatingGameCreateActivity activity;

    SexDifferentCheckListener(DatingGameCreateActivity act) {
        super();
        activity = act;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            activity.expectSexSameToggle.setChecked(false);
            activity.expectNoToggle.setChecked(false);
        } else {
            if (!activity.expectSexSameToggle.isChecked()
                    && !activity.expectAlmostSameToggle.isChecked()
                    && !activity.expectAgeSameToggle.isChecked()) {
                activity.expectNoToggle.setChecked(true);
            }
        }
    }
}
