/*
 * Replaces the WebView's default JavaScript alert with a native dialog that has a fixed tip title,
 * shows the page's message, and has an OK button.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class VoteWebChromeClient extends WebChromeClient
{
    final VoteActivity activity;

    VoteWebChromeClient(VoteActivity activity)
    {
        this.activity = activity;
    }

    /**
     * 处理alert弹出框
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result)
    {
        AlertDialog.Builder b = new AlertDialog.Builder(activity).setTitle("温馨提示").setMessage(message).setPositiveButton("ok", new VoteJsAlertConfirmListener(this, result));
        // The dialog cannot be cancelled, so OK is the only way to close it, and the JsResult is
        // always confirmed through it.
        b.setCancelable(false);
        b.create();
        b.show();
        // Returning true tells the WebView that this client handles the alert and will complete
        // the JsResult itself.
        return true;
    }
}
