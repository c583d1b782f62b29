/*
 * Forwards long clicks to the activity's paged drag-and-drop grid and returns the grid's result,
 * which tells Android whether the long click was consumed.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringLongClickListener implements View.OnLongClickListener {

    final ScoringControlActivity activity;

    ScoringLongClickListener(ScoringControlActivity activity) {
        this.activity = activity;
    }

    public boolean onLongClick(View v) {
        boolean status = activity.pagedGrid.handleLongClick(v);
        return status;
    }
}
