/*
 * Runs a search with the trimmed field text on every editor action, whatever its actionId or key
 * event, and returns true so the action counts as handled.
 */
package com.fenrenix.golf.ui.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorListener implements TextView.OnEditorActionListener {
    
    final GolfClubSearchActivity activity;
    
    SearchEditorListener(GolfClubSearchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String str = activity.searchEditText.getText().toString().trim();
        activity.searchSites(str, activity.searchType);
        return true;
    }
    
}
