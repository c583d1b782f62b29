package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

class RegisterRefreshClickListener implements OnClickListener{
	
	final RegisteredActivity activity;
	
	RegisterRefreshClickListener(RegisteredActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The "客服" title button dials the hotline. Nothing else happens on click.
		activity.callHotline();
		
	}

}
