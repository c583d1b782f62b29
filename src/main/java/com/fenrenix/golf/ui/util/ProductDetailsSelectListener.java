/*
 * Forwards each gallery selection to ProductDetailsGalleryLayout.onGallerySelected.
 */
package com.fenrenix.golf.ui.util;

import android.view.View;
import android.widget.AdapterView;

class ProductDetailsSelectListener implements AdapterView.OnItemSelectedListener {

    final ProductDetailsGalleryLayout galleryLayout;

    ProductDetailsSelectListener(ProductDetailsGalleryLayout productdetailsgallerylayout) {
        super();
        galleryLayout = productdetailsgallerylayout;

    }

    public void onItemSelected(AdapterView adapterview, View view, int i, long l) {
        // The position is passed as given, without the modulo that GallerySelectListener applies.
        galleryLayout.onGallerySelected(i);

    }

    public void onNothingSelected(AdapterView adapterview) {

    }
	
}
