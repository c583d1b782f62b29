/*
 * GridView owned by a PullToRefreshGridView: setEmptyView calls are redirected to that wrapper,
 * while applyEmptyView reaches GridView's own setEmptyView.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.GridView;

class InnerGridView extends GridView implements EmptyViewAttacher {

    final PullToRefreshGridView pullezGridView;

    public InnerGridView(PullToRefreshGridView pulltorefreshgridview, Context context, AttributeSet attributeset) {
        super(context, attributeset);
        pullezGridView = pulltorefreshgridview;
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
        pullezGridView.setEmptyView(view);
    }
}
