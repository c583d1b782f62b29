/*
 * Receives page-change events from the PagedDragDropGrid on behalf of the scoring control
 * activity, whose reference it keeps.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.util.widget.PagedDragDropGrid.PagedDragDropGrid;
import com.fenrenix.golf.util.widget.PagedDragDropGrid.PageListener;

class GridPageListener implements PageListener {

    final ScoringControlActivity activity;

    GridPageListener(ScoringControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageChanged(PagedDragDropGrid pagedDragDropGrid, int page) {
    }
}
