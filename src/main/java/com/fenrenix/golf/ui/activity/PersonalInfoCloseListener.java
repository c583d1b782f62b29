/*
 * Click listener that finishes the EditPersonalInformationActivity it holds, closing that screen
 * on click.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class PersonalInfoCloseListener implements View.OnClickListener {
    final EditPersonalInformationActivity activity;

    PersonalInfoCloseListener(EditPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.finish();
    }
}
