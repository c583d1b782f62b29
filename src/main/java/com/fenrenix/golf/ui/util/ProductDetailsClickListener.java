/*
 * Item-click listener bound to a ProductDetailsGalleryLayout; that layout is its only state.
 */
package com.fenrenix.golf.ui.util;

import android.view.View;
import android.widget.AdapterView;

class ProductDetailsClickListener implements AdapterView.OnItemClickListener {

    final ProductDetailsGalleryLayout galleryLayout;

    ProductDetailsClickListener(ProductDetailsGalleryLayout poleinfogallerylayout) {

        super();
        galleryLayout = poleinfogallerylayout;

    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {

    }
	
}
