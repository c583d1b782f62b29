/*
 * While the watched button turns checked, it unchecks all four expectation toggles; turning
 * unchecked does nothing. Each setChecked fires that toggle's own change listener only when its
 * state actually changes.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.CompoundButton;

class ExclusiveOptionListener implements CompoundButton.OnCheckedChangeListener {

    final DatingGameCreateActivity activity;

    ExclusiveOptionListener(DatingGameCreateActivity act) {
        super();
        activity = act;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            activity.expectSexDifferentToggle.setChecked(false);
            activity.expectSexSameToggle.setChecked(false);
            activity.expectAlmostSameToggle.setChecked(false);
            activity.expectAgeSameToggle.setChecked(false);
        }
    }
}
