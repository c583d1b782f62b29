/*
 * Handler for menu items that have no action: onClick has an empty body, so a tap on such an item
 * changes nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * 菜单项无点击事件处理
 */
class MoreEmptyClickListener implements View.OnClickListener {
    
    
    MoreEmptyClickListener(MoreActivity activity){
        this.activity = activity;
    }
    
    
    final MoreActivity activity;

    public void onClick(View v) {
    }
}
