/*
 * Exit button handler: any click on the view it is attached to terminates the whole process with
 * status 0.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ReserveCourtExitListener implements OnClickListener{
		
		final ReserveCourtActivity activity;
		
		ReserveCourtExitListener(ReserveCourtActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			// Ends the whole process at once, so no activity lifecycle callbacks run.
			System.exit(0);
		}
		
	}
