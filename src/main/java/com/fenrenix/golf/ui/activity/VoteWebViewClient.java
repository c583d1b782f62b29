/*
 * Keeps every link the vote page follows inside the same WebView instead of handing it to another
 * app.
 */
package com.fenrenix.golf.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class VoteWebViewClient extends WebViewClient
{
    final VoteActivity activity;

    VoteWebViewClient(VoteActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        view.loadUrl(url);
        // Returning true marks the URL as handled here after loading it.
        return true;
    }
}
