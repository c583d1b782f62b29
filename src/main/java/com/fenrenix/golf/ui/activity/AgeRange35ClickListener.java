/*
 * Click handler that stores "35" in almostValue and checks only almostBigRadio. It unchecks the
 * other three age radios so that just one of the four stays checked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class AgeRange35ClickListener implements View.OnClickListener {
    final DatingGameEditPerInfoActivity activity;

    AgeRange35ClickListener(DatingGameEditPerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.almostValue = "35";
        this.activity.almostTenRadio.setChecked(false);
        this.activity.almostTwentyRadio.setChecked(false);
        this.activity.almostThirtyRadio.setChecked(false);
        this.activity.almostBigRadio.setChecked(true);
    }
}
