/*
 * Click handler that closes the edit-profile activity by calling finish, without saving anything.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class EditPerInfoBackListener implements View.OnClickListener {
    final DatingGameEditPerInfoActivity activity;

    EditPerInfoBackListener(DatingGameEditPerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
