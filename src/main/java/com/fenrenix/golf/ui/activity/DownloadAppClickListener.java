/*
 * Opens a fixed APK download address with an ACTION_VIEW intent, and the system picks a browser or
 * other handler to show it.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

class DownloadAppClickListener implements OnClickListener{
		
		final ReserveCourtActivity activity;
		
		DownloadAppClickListener(ReserveCourtActivity activity){
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			Uri uri = Uri.parse("http://mobile.download.example/Uploads/app/golfdating.apk");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(it);
		}
	}
