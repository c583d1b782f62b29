/*
 * Keeps the search screen in step with typing: each text change reruns the search, and the clear
 * button shows only while the field holds non-blank text.
 */
package com.fenrenix.golf.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    
    final GolfClubSearchActivity activity;
    
    SearchTextWatcher(GolfClubSearchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void afterTextChanged(Editable s) {
        // Unlike the button and editor paths, this one passes the text untrimmed.
        activity.searchSites(s.toString(), activity.searchType);
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Because of the trim, text of only whitespace hides the clear button.
        String str = activity.searchEditText.getText().toString().trim();
        if (str != null && !str.equals("")) {
            activity.clearLayout.setVisibility(View.VISIBLE);
        } else {
            activity.clearLayout.setVisibility(View.GONE);
        }
    }
    
}
