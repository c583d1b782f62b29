/*
 * Click listener whose onClick is empty, so a view it is set on takes clicks with no effect.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class PersonalInfoNoOpClickListener implements View.OnClickListener {
    final EditPersonalInformationActivity activity;

    PersonalInfoNoOpClickListener(EditPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
