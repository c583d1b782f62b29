/*
 * Holds the ChangPhoneActivity passed in and, on every click, delegates to its callHotline method;
 * the listener keeps no state of its own.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * 更换手机号码：应用内没有更换号码的接口，交由客服热线办理
 */
class PhoneRowClickListener implements View.OnClickListener {
    final ChangPhoneActivity activity;

    PhoneRowClickListener(ChangPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.callHotline();
    }
}
