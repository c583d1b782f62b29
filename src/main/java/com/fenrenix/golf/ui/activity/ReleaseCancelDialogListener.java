/*
 * Cancel button of the log-in prompt from ReleaseSubmitListener; its click runs no code, so no
 * login screen is opened.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ReleaseCancelDialogListener implements View.OnClickListener {
    
    
    ReleaseCancelDialogListener(ReleaseSubmitListener listener){
        this.submitListener = listener;
    }
    
    
    final ReleaseSubmitListener submitListener;

    /**
     * 什么也不处理
     */
    public void onClick(View v) {
    }
}
