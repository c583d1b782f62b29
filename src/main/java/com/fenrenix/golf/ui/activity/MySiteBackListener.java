/*
 * Back button listener that shows a toast reading 返回 and then finishes the my-site activity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

class MySiteBackListener implements View.OnClickListener {
	
	final DatingGameMySiteActivity activity;
	
	MySiteBackListener(DatingGameMySiteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Toast.makeText(activity.getApplicationContext(), "返回", 3000).show();
        activity.finish();
	}
}
