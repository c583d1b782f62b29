/*
 * Keeps navigation inside the app's WebView: each tapped link is loaded into the same view, and
 * returning true stops the system from handling it.
 */
package com.fenrenix.golf.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ActivitiesWebViewClient extends WebViewClient {

   private final ActivitiesActivity activity;

   ActivitiesWebViewClient(ActivitiesActivity activity) {
      this.activity = activity;
   }
   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
      view.loadUrl(url);
      return true;
   }
}
