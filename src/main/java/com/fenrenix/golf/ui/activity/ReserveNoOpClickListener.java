/*
 * Does nothing on click. The activity reference is stored but never read.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ReserveNoOpClickListener implements OnClickListener{
		
		final ReserveCourtActivity activity;
		
		ReserveNoOpClickListener(ReserveCourtActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			
		}
		
	}
