/*
 * Click listener whose onClick is empty, so a click on its view runs no code.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class SiteBaseInfoEmptyListener implements View.OnClickListener {
	
	final DatingGameSiteBaseInfoActivity activity;
	
	SiteBaseInfoEmptyListener(DatingGameSiteBaseInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
	}
}
