/*
 * Click handler that opens ChangPhoneActivity from the edit-profile activity with a plain
 * startActivity call, so no result comes back to the caller.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ChangePhoneClickListener implements View.OnClickListener {
    final DatingGameEditPerInfoActivity activity;

    ChangePhoneClickListener(DatingGameEditPerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, ChangPhoneActivity.class);
        this.activity.startActivity(intent);
    }
}
