/*
 * Save button listener that reads the form into a MemberInfo and hands it to a
 * MemberInfoSaveThread. The wait dialog is shown before the thread starts, so it is already up
 * when the thread's result message dismisses it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.MemberInfo;

class PersonalInfoSaveClickListener implements View.OnClickListener {
    final EditPersonalInformationActivity activity;

    PersonalInfoSaveClickListener(EditPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        MemberInfo member = this.activity.readMemberInfo();
        MemberInfoSaveThread thread = new MemberInfoSaveThread(this.activity, member);
        this.activity.showWaitDialog(R.string.common_save_button, thread);
        thread.start();
    }
}
