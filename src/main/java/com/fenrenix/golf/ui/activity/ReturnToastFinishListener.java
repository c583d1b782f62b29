/*
 * Click handler that shows a toast from the application context and then finishes the site info
 * activity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

class ReturnToastFinishListener implements View.OnClickListener {
	final DatingGameSiteInfoActivity activity;
	
	ReturnToastFinishListener(DatingGameSiteInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(this.activity.getApplicationContext(), "返回", 3000)
				.show();
		this.activity.finish();
	}
}
