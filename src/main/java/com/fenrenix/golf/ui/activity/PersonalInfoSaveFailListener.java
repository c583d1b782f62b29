/*
 * Button listener for the failed-save dialog that finishes the profile activity, reached through
 * its owning PersonalInfoHandler.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class PersonalInfoSaveFailListener implements View.OnClickListener {
    final PersonalInfoHandler owner;

    PersonalInfoSaveFailListener(PersonalInfoHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.activity.finish();
    }
}
