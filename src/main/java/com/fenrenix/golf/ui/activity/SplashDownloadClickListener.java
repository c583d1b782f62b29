/*
 * Click handler that passes the app's download link to the system as a VIEW intent, so a browser
 * or another handler opens it.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SplashDownloadClickListener implements View.OnClickListener
{
    final SplashActivity activity;

    SplashDownloadClickListener(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Uri uri = Uri.parse("http://www.app-download.example/Uploads/app/GolfButler.apk");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The splash screen is not finished here, so returning from the viewer leads back to it.
        activity.startActivity(intent);
    }
}
