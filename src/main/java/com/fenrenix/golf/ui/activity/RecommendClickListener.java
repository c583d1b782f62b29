/*
 * Forwards every click to the activity's recommend method. The listener holds no state besides the
 * activity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

class RecommendClickListener implements OnClickListener{
		
	final RecommendToFriendsActivity activity;
	
	RecommendClickListener(RecommendToFriendsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.recommend();
	}
	
}
