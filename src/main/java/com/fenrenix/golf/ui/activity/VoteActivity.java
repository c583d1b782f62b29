/*
 * Shows the voting contest page in a JavaScript-enabled WebView. onCreate sets the title and back
 * button. saveResultDateTime then attaches VoteWebViewClient and VoteWebChromeClient and loads the
 * page, and formatDateTime passes the title bar IDs to addPreDrawListeners.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;

/**
 * 投票页面
 */
public class VoteActivity extends BaseActivity {
    private void formatDateTime() {
        int[]  resources = new int[]{R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout,
                R.id.left_button,
                R.id.right_button,
                R.id.right_little_button,
        };

        addPreDrawListeners(resources);
    }

    public void saveResultDateTime() {
        WebView webView = (WebView) findViewById(R.id.webView);
        // Without this the page's scripts would not run inside the WebView.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new VoteWebViewClient(this));
        webView.setWebChromeClient(new VoteWebChromeClient(this));
        // 跳转到投票页面
        String url = "https://mobile.golfclub.example/beauty/checkLogin/id/" +
                GolfHousekeeper.preferences.getString("Member-Login-Auth", "") +
                "/flag/1";
        // The stored Member-Login-Auth preference is inserted as the id path segment, with an
        // empty string used when it is absent.
        webView.loadUrl(url);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote);

        // 设置 title
        setTitleText("高尔夫选美大赛");
        // 设置 title 左上角
        setLeftButton("返回", new VoteCloseListener(this));

        saveResultDateTime();

        formatDateTime();
    }
}
