/*
 * Routes clicks on the search screen's buttons: both search layouts run searchSites with the
 * trimmed field text and the activity's searchType, and the delete layout empties the field.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.aldevel.golf.R;

class SearchButtonClickListener implements View.OnClickListener {
    
    final GolfClubSearchActivity activity;
    
    SearchButtonClickListener(GolfClubSearchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choseSearchLayout:
                String str = activity.searchEditText.getText().toString().trim();
                activity.searchSites(str, activity.searchType);
            break;
            case R.id.choseDeleteLayout:
                // setText notifies the field's TextWatchers, so a watcher such as
                // SearchTextWatcher also sees the empty text.
                activity.searchEditText.setText("");
            break;
            case R.id.choseGolfClubSearchLayout_2:
                String str2 = activity.searchEditText.getText().toString().trim();
                activity.searchSites(str2, activity.searchType);
            break;
            default:
                break;
        }
    }
    
}
