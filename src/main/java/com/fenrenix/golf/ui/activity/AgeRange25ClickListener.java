/*
 * Click handler that stores "25" in almostValue and checks only almostThirtyRadio. It unchecks the
 * other three age radios so that just one of the four stays checked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class AgeRange25ClickListener implements View.OnClickListener {
    final DatingGameEditPerInfoActivity activity;

    AgeRange25ClickListener(DatingGameEditPerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.almostValue = "25";
        this.activity.almostTenRadio.setChecked(false);
        this.activity.almostTwentyRadio.setChecked(false);
        this.activity.almostThirtyRadio.setChecked(true);
        this.activity.almostBigRadio.setChecked(false);
    }
}
