/*
 * Closes the search screen with finish() on any click of the views it is attached to.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class SearchCloseListener implements View.OnClickListener {
    
    final GolfClubSearchActivity activity;
    
    SearchCloseListener(GolfClubSearchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
    
}
