/*
 * Displays a web page inside a WebView, taking the page title, URL and a type code from the
 * launching intent's extras. JavaScript is enabled and an ActivitiesHolder object is exposed to
 * page scripts under the name "demo", while custom web and chrome clients keep navigation inside
 * the view. The back key walks the WebView's history before falling back to the normal close. A
 * confirm button bar is shown only for type "12", wired to CallClickListener.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.aldevel.golf.R;

public class ActivitiesActivity extends BaseActivity {

    private WebView webView;
    private String title;
    private String url;
    private String type;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activities_activity);

        // Any of these extras may be absent, and then reads as null.
        title = getIntent().getStringExtra("ActivitiesTitle");
        url = getIntent().getStringExtra("ActivitiesUrl");
        type = getIntent().getStringExtra("ActivitiesType");
        Log.e("TAG", "" + type);
        showWaitDialog(R.string.common_waiting_please, new Thread()); // 缓冲界面
        webView = (WebView) findViewById(R.id.activities_webview);
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new ActivitiesHolder(this), "demo");
        webView.loadUrl(url);
        webView.setWebViewClient(new ActivitiesWebViewClient(this)); // 添加进去后页面不跳转到浏览器
        webView.setWebChromeClient(new ActivitiesChromeClient(this));

        View buttonLayout = findViewById(R.id.activities_confirm_layout);
        // Type "sk" is hidden here, so in the else branch only "12" can make the bar visible; any
        // other or missing type hides it.
        if (type != null && type.equals("sk")) {
            buttonLayout.setVisibility(View.GONE);
        }else {
            if("12".equals(type) || "sk".equals(type)){
                buttonLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.activities_confirm_btn_layout).setOnClickListener(new CallClickListener(this));
            }else{
                buttonLayout.setVisibility(View.GONE);
            }
        }


        saveResultDateTime();
        formatDateTime();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { // 覆写手机的返回键，点击后返回上一层而不是关闭activity
        // The key is consumed only when there is history, so a back press on the first page
        // reaches super and closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void saveResultDateTime() {

        // Concatenation turns a missing title into the text "null" rather than throwing.
        setTitleText(""+title);
        setLeftCustomButton(getResources().getString(R.string.common_back_button), new ActivitiesCloseListener(this));
    }

    private void formatDateTime() {
        int id[] = {R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button, R.id.activities_confirm_layout,R.id.activities_confirm_btn_layout, R.id.activities_confirm_btn};
        addPreDrawListeners(id);
    }

}
