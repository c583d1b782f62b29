/*
 * Button listener for the successful-save dialog that finishes the profile activity, reached
 * through its owning PersonalInfoHandler.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class PersonalInfoSaveOkListener implements View.OnClickListener {
    final PersonalInfoHandler owner;

    PersonalInfoSaveOkListener(PersonalInfoHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.activity.finish();
    }
}
