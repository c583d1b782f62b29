package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class ScoringItemClickListener implements AdapterView.OnItemClickListener {

    final ScoringControlActivity activity;

    ScoringItemClickListener(ScoringControlActivity activity) {
        this.activity = activity;
    }

    /**
     * Receives item clicks for the scoring control activity through the AdapterView listener
     * interface.
     */
    public void onItemClick(AdapterView parent, View view, int position, long id) {
    }
}
