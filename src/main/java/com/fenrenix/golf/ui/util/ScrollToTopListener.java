/*
 * On click, jumps the wrapped adapter view back to its first item; only ListView and GridView are
 * handled, and any other adapter view is left as it is.
 */
package com.fenrenix.golf.ui.util;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

class ScrollToTopListener implements View.OnClickListener {

    final PullToRefreshAdapterViewBase pullView;

    ScrollToTopListener(PullToRefreshAdapterViewBase pulltorefreshadapterviewbase) {
        super();
        pullView = pulltorefreshadapterviewbase;
    }

    public void onClick(View view) {

        // setSelection(0) jumps straight to the item without smooth scrolling.
        if(pullView.adapterView instanceof ListView) {
        	((ListView)pullView.adapterView).setSelection(0);
        } else if(pullView.adapterView instanceof GridView) {
        	((GridView)pullView.adapterView).setSelection(0);
        }
    }
	
}
