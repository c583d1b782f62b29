/*
 * Click listener whose onClick is empty, so a view it is set on takes clicks with no effect.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class StadiumNoOpClickListener implements View.OnClickListener {
    final DetailsStadiumActivity activity;

    StadiumNoOpClickListener(DetailsStadiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
