/*
 * Opens the vote screen for a logged-in user and otherwise sends them to login. CLEAR_TOP means an
 * existing login screen in the task is reused and the activities above it are cleared.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.fenrenix.golf.GolfHousekeeper;

class VoteClickListener implements OnClickListener{
		
	final ReserveCourtActivity activity;
	
	VoteClickListener(ReserveCourtActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		if (GolfHousekeeper.isLoggedIn()) {
			
			Intent intent = new Intent(activity, VoteActivity.class);
			activity.startActivity(intent);
		
		}else{
			
			Intent intent = new Intent(activity, LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			
		}
	}
}
