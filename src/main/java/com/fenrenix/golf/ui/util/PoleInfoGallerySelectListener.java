/*
 * Forwards each gallery selection to PoleInfoGalleryLayout.onGallerySelected.
 */
package com.fenrenix.golf.ui.util;

import android.view.View;
import android.widget.AdapterView;

class PoleInfoGallerySelectListener implements AdapterView.OnItemSelectedListener {

    final PoleInfoGalleryLayout galleryLayout;

    PoleInfoGallerySelectListener(PoleInfoGalleryLayout poleinfogallerylayout) {
        super();
        galleryLayout = poleinfogallerylayout;

    }

    public void onItemSelected(AdapterView adapterview, View view, int i, long l) {
        // The position is passed as given, without the modulo that GallerySelectListener applies.
        galleryLayout.onGallerySelected(i);

    }

    public void onNothingSelected(AdapterView adapterview) {

    }
	
}
