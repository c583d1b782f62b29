/*
 * Every click calls the activity's formatDateTime. The listener holds only the activity and keeps
 * no state of its own.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ReserveCourtClickListener implements OnClickListener{
		
		final ReserveCourtActivity activity;
		
		ReserveCourtClickListener(ReserveCourtActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			activity.formatDateTime();
		}	
}
