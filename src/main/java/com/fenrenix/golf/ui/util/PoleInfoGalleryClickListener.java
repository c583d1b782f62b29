/*
 * Item-click listener bound to a PoleInfoGalleryLayout; that layout is its only state.
 */
package com.fenrenix.golf.ui.util;

import android.view.View;
import android.widget.AdapterView;

class PoleInfoGalleryClickListener implements AdapterView.OnItemClickListener {

    final PoleInfoGalleryLayout galleryLayout;

    PoleInfoGalleryClickListener(PoleInfoGalleryLayout poleinfogallerylayout) {

        super();
        galleryLayout = poleinfogallerylayout;

    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {

    }
	
}
