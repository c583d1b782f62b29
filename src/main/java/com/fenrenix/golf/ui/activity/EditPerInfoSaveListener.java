/*
 * Click handler whose only action is to open the custom tag dialog through showCustomTagDialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class EditPerInfoSaveListener implements View.OnClickListener {
    final DatingGameEditPerInfoActivity activity;

    EditPerInfoSaveListener(DatingGameEditPerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showCustomTagDialog();
    }
}
