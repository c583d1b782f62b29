/*
 * Cancel button of the exit dialog from MoreMenuClickListener; onClick is empty, so cancelling
 * runs no code of its own.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * 退出对话框的取消事件处理
 */
class MoreCancelListener implements View.OnClickListener {
    
    
    MoreCancelListener(MoreMenuClickListener listener){
        this.menuListener = listener;
    }
    
    
    final MoreMenuClickListener menuListener;

    public void onClick(View v) {
    }

}
