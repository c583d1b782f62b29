/*
 * Keeps expectNoToggle of DatingGameCreateActivity in step with the age-same toggle. Checking the
 * age-same toggle clears expectNoToggle. Unchecking it sets expectNoToggle again only when the
 * different-sex, same-sex and almost-same toggles are all unchecked too.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.CompoundButton;

class AgeSameCheckListener implements CompoundButton.OnCheckedChangeListener {

    final DatingGameCreateActivity activity;

    AgeSameCheckListener(DatingGameCreateActivity act) {
        super();
        activity = act;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (!b) {
            if (!activity.expectSexDifferentToggle.isChecked()
                    && !activity.expectSexSameToggle.isChecked()
                    && !activity.expectAlmostSameToggle.isChecked()) {
                activity.expectNoToggle.setChecked(true);
            }
        } else {
            activity.expectNoToggle.setChecked(false);
        }
    }
}
