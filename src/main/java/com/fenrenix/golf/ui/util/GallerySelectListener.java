/*
 * Keeps the layout's position indicator in step with the gallery selection.
 */
package com.fenrenix.golf.ui.util;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class GallerySelectListener implements AdapterView.OnItemSelectedListener {

    final ReserveGalleryLayout layout;
    final List list;

    GallerySelectListener(ReserveGalleryLayout reservegallerylayout, List list) {
        super();
        layout = reservegallerylayout;
        this.list = list;

    }

    public void onItemSelected(AdapterView adapterview, View view, int i, long l) {
        // The modulo maps any gallery position onto the list: with 3 entries, position 7 gives
        // indicator 1; an empty list makes this a division by zero.
        layout.updatePointSelection(i % list.size());

    }

    public void onNothingSelected(AdapterView adapterview) {

    }
	
}
