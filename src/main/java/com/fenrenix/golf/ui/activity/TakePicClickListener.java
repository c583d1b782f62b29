/*
 * Click handler that opens MemberToTakePicActivity for a result with request code 2201, so its
 * result comes back through the edit-profile activity's onActivityResult.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class TakePicClickListener implements View.OnClickListener {
    final DatingGameEditPerInfoActivity activity;

    TakePicClickListener(DatingGameEditPerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity, MemberToTakePicActivity.class);
        this.activity.startActivityForResult(intent, 2201);
    }
}
