/*
 * Pauses the layout's auto-scroll while a finger is on the gallery and resumes it when the finger
 * is lifted.
 */
package com.fenrenix.golf.ui.util;

import android.view.MotionEvent;
import android.view.View;

class GalleryTouchListener implements View.OnTouchListener {

    final ReserveGalleryLayout layout;

    GalleryTouchListener(ReserveGalleryLayout reservegallerylayout) {
        super();
        layout = reservegallerylayout;
    }

    public boolean onTouch(View view, MotionEvent event) {
       
        int action = event.getAction();
        
        if(action == MotionEvent.ACTION_DOWN)
        {
        	
        	layout.stopAutoScroll();
        	
        }
        
        else if (action == MotionEvent.ACTION_UP)
        {
        	
        	layout.startAutoScroll();
        	
        }
     	
        // Returning false leaves the event unconsumed, so the gallery still handles the touch for
        // its own scrolling.
        return false;
    }
	
}
