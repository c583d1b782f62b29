/*
 * Gallery callback that opens ShowImageActivity for this course. It passes the site id, the tapped
 * position and a GALLERY_TYPE of 2 as extras.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;

import com.fenrenix.golf.ui.util.PositionListener;

class StadiumGalleryListener implements PositionListener {
    final DetailsStadiumActivity activity;

    StadiumGalleryListener(DetailsStadiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionSelected(int position) {
        Intent intent = new Intent();
        intent.setClass(this.activity, ShowImageActivity.class);
        intent.putExtra("SITE_ID", this.activity.siteDetail.siteId);
        intent.putExtra("GALLERY_POSITION", position);
        intent.putExtra("GALLERY_TYPE", 2);
        this.activity.startActivity(intent);
    }
}
