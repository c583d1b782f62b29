/*
 * Click listener that finishes the screen held in the given MemberLoginHandler's loginInfo field,
 * on any click.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Closes the member login screen when the dialog's button is pressed.
 */
class MemberLoginCloseListener implements View.OnClickListener {
    private final MemberLoginHandler handler;
    MemberLoginCloseListener (MemberLoginHandler handler){
        this.handler = handler;
    }
    @Override
    public void onClick(View v) {
        handler.loginInfo.finish();
    }
}
