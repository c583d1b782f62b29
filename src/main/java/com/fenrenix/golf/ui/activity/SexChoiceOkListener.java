/*
 * OK listener for the sex dialog that writes the chosen label into sexText. Index 0 gives
 * genderLabels[0], and any other value gives genderLabels[1].
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class SexChoiceOkListener implements DialogInterface.OnClickListener {
    final PersonalInfoEditClickListener owner;

    SexChoiceOkListener(PersonalInfoEditClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.owner.activity.selectedSex == 0) {
            this.owner.activity.sexText.setText(this.owner.activity.genderLabels[0]);
        } else {
            this.owner.activity.sexText.setText(this.owner.activity.genderLabels[1]);
        }
    }
}
