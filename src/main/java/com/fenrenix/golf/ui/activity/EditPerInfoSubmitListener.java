/*
 * Click handler that gathers the profile form into a fresh cacheMap and starts EditCheckThread to
 * send it in the background while a wait dialog shows. Text fields are trimmed, except "more",
 * which is stored exactly as typed.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.aldevel.golf.R;

import java.util.HashMap;

class EditPerInfoSubmitListener implements View.OnClickListener {
    final DatingGameEditPerInfoActivity activity;

    EditPerInfoSubmitListener(DatingGameEditPerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new map for each click keeps no keys from an earlier submit, so "avatar" is absent
        // unless headerBase64 is set at this moment.
        this.activity.cacheMap = new HashMap<>();
        if (this.activity.headerBase64 != null) {
            this.activity.cacheMap.put("avatar", this.activity.headerBase64);
        }
        this.activity.cacheMap.put("name", this.activity.nameEdit.getText().toString().trim());
        this.activity.cacheMap.put("nick", this.activity.nicknameEdit.getText().toString().trim());
        this.activity.cacheMap.put("gender", this.activity.genderValue);
        this.activity.cacheMap.put("birth", this.activity.birthToTimestamp(this.activity.birthdayButton.getText().toString().trim()));
        this.activity.cacheMap.put("job", this.activity.jobEdit.getText().toString().trim());
        this.activity.cacheMap.put("almost", this.activity.almostValue);
        this.activity.cacheMap.put("tag", this.activity.collectTags());
        this.activity.cacheMap.put("more", this.activity.moreEdit.getText().toString());
        // The wait dialog is shown before the thread starts, so it is already up when the thread's
        // result arrives.
        EditCheckThread submitThread = new EditCheckThread(this.activity);
        this.activity.showWaitDialog(R.string.common_waiting_please, submitThread);
        submitThread.start();
    }
}
