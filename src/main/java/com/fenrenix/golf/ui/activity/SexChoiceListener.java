/*
 * Single-choice listener for the sex dialog that only records the tapped index in selectedSex;
 * sexText changes only when OK is pressed.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class SexChoiceListener implements DialogInterface.OnClickListener {
    final PersonalInfoEditClickListener owner;

    SexChoiceListener(PersonalInfoEditClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.activity.selectedSex = which;
    }
}
