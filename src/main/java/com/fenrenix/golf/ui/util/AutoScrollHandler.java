/*
 * Drives a gallery's automatic scrolling: each message with what 11 moves the layout's gallery one
 * item forward with animation, and other message codes are ignored.
 */
package com.fenrenix.golf.ui.util;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {

    final ReserveGalleryLayout layout;

    AutoScrollHandler(ReserveGalleryLayout reservegallerylayout) {
        super();
        layout = reservegallerylayout;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {

            // advance the gallery by one item, wrapping to the start
            case 11:

                if (layout.gallery != null) {

                    int currentPositon = (1 + layout.gallery.getSelectedItemPosition());
                    // Example: with 5 items and item 4 selected, the next index is 5, which is out
                    // of range, so the selection wraps to 0.
                    if (currentPositon >= layout.gallery.getCount()) {

                        currentPositon = 0;

                    }

                    layout.gallery.setSelection(currentPositon, true);

                }

                break;
        }
    }
	
}
