/*
 * ListView owned by a PullToRefreshListView: setEmptyView calls are redirected to that wrapper,
 * while applyEmptyView reaches ListView's own setEmptyView.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

class InnerListView extends ListView implements EmptyViewAttacher {

    final PullToRefreshListView pullezListView;

    public InnerListView(PullToRefreshListView pulltorefreshlistview, Context context, AttributeSet attributeset) {
        super(context, attributeset);
        pullezListView = pulltorefreshlistview;
    }

    public void applyEmptyView(View view) {
        super.setEmptyView(view);
    }

    /**
     * Overridden only to widen View's protected getContextMenuInfo to public, so code outside the
     * view can read it.
     */
    public ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return super.getContextMenuInfo();
    }

    public void setEmptyView(View view) {
        pullezListView.setEmptyView(view);
    }
}
