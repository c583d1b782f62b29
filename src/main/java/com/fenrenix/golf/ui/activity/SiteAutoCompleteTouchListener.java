/*
 * Opens an AutoCompleteTextView's suggestion list on any touch of the watched view; returning
 * false leaves the touch to the view's normal handling.
 */
package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

class SiteAutoCompleteTouchListener implements View.OnTouchListener {
   SiteAutoCompleteTouchListener(ScoringSiteSelect siteSelect, AutoCompleteTextView textView ) {
      this.siteSelect = siteSelect;
      this.autoCompleteView = textView;
   }

   final AutoCompleteTextView autoCompleteView;
   final ScoringSiteSelect siteSelect;
   @Override
   public boolean onTouch(View v, MotionEvent event) {
      this.autoCompleteView.showDropDown();
      return false;
   }
}
