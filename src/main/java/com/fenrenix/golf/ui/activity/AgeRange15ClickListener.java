/*
 * Click handler that stores "15" in almostValue and checks only almostTwentyRadio. It unchecks the
 * other three age radios so that just one of the four stays checked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class AgeRange15ClickListener implements View.OnClickListener {
    final DatingGameEditPerInfoActivity activity;

    AgeRange15ClickListener(DatingGameEditPerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.almostValue = "15";
        this.activity.almostTenRadio.setChecked(false);
        this.activity.almostTwentyRadio.setChecked(true);
        this.activity.almostThirtyRadio.setChecked(false);
        this.activity.almostBigRadio.setChecked(false);
    }
}
