/*
 * Click listener that finishes the given ChangPhoneActivity on any click of the view it is
 * attached to.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * 返回：关闭手机号码修改页面
 */
class BackClickListener implements View.OnClickListener {
    final ChangPhoneActivity activity;

    BackClickListener(ChangPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
