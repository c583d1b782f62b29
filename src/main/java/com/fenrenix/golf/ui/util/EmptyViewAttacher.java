/*
 * Lets a view receive an empty view directly through applyEmptyView.
 */
package com.fenrenix.golf.ui.util;

import android.view.View;

public interface EmptyViewAttacher {
    public void applyEmptyView(View emptyView);
}
