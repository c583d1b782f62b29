/*
 * Opens the site input's suggestion drop-down on every touch event. It returns false so the touch
 * is not consumed, and the text view still handles it as usual, for example to take focus.
 */
package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

class SiteInputTouchListener implements View.OnTouchListener {

    final DatingGameChooseSiteActivity activity;
    final AutoCompleteTextView siteInput;

    SiteInputTouchListener(DatingGameChooseSiteActivity act, AutoCompleteTextView siteInput) {
        super();
        activity = act;
        this.siteInput = siteInput;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        siteInput.showDropDown();
        return false;
    }
}
