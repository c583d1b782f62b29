/*
 * Index listener for the profile screen that acts only on index -2, making the activity sync its
 * labels and edit fields; every other index is ignored.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.ui.util.IndexChangeListener;

class PersonalInfoDialogListener implements IndexChangeListener {
    final EditPersonalInformationActivity activity;

    PersonalInfoDialogListener(EditPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexChanged(int index) {
        switch (index) {
            case -2:
                this.activity.syncLabelsAndEdits();
                return;
            default:
                return;
        }
    }
}
