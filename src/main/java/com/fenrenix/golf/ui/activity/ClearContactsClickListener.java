/*
 * Discards the current invite selection by emptying the static ContactInfo list and removing the
 * rendered contact views, then finishes the activity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.ContactInfo;

class ClearContactsClickListener implements View.OnClickListener{
		
	final RecommendToFriendsActivity activity;
	
	ClearContactsClickListener(RecommendToFriendsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ContactInfo.cleanList();
		activity.selectedFriendsLayout.removeAllViews();
		activity.finish();
	}
	
}
