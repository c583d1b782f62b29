/*
 * Click listener that opens CourtChooseMapActivity for the current course. It passes
 * siteDetail.siteId as the SITE_ID extra, so siteDetail must be non-null when clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class StadiumMapClickListener implements View.OnClickListener {
    final DetailsStadiumActivity activity;

    StadiumMapClickListener(DetailsStadiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity, CourtChooseMapActivity.class);
        intent.putExtra("SITE_ID", this.activity.siteDetail.siteId);
        this.activity.startActivity(intent);
    }
}
