/*
 * Shows the terms of service. It sets the title and a back button bound to
 * UserServiceCloseListener, passes the title bar and WebView IDs to addPreDrawListeners, and loads
 * AgreementInfo.html from the bundled assets into the WebView.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.aldevel.golf.R;

/**
 * 用户条款
 */
public class UserServiceActivity extends BaseActivity {

    private void saveResultDateTime() {

        int[]  resources = new int[]{R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout,
                R.id.left_button,
                R.id.right_button,
                R.id.right_little_button,
                R.id.mWebView
        };

        addPreDrawListeners(resources);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userservice);

        setTitleText("用户条款服务");
        saveResultDateTime();
        setLeftButton(getResources().getString(R.string.common_back_button), new UserServiceCloseListener(this));

        WebView mWebView = (WebView) findViewById(R.id.mWebView);
        mWebView.loadUrl("file:///android_asset/AgreementInfo.html");
    }
}
