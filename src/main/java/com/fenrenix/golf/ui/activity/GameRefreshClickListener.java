/*
 * Click handler whose only action is to open the price selection dialog through the create
 * activity's showPriceDialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class GameRefreshClickListener implements View.OnClickListener {
    final DatingGameCreateActivity activity;

    GameRefreshClickListener(DatingGameCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showPriceDialog();
    }
}
