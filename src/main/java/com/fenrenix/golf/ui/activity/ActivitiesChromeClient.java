/*
 * Closes the activity's wait dialog once a WebView reports that its page has fully loaded;
 * progress values below 100 leave the dialog showing.
 */
package com.fenrenix.golf.ui.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ActivitiesChromeClient extends WebChromeClient {
	final ActivitiesActivity	activity;

	ActivitiesChromeClient(ActivitiesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView webView, int newProgress) {
		if (newProgress == 100) {
			activity.dismissWaitDialog();
		}
	}
}
