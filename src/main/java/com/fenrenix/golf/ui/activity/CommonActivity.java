/*
 * Keeps a private flag for whether the activity is in the foreground. The flag is set true in
 * onCreate and onResume, and false in onPause.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.os.Bundle;

public class CommonActivity extends Activity {
	// 页面是否处于前台
	private boolean resumed;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resumed=true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
	}

	

}
