/*
 * Gives a reserve-court view a click listener whose onClick does nothing; the listener keeps the
 * activity reference and no other state.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ReserveCourtNoOpListener implements OnClickListener{
		
		final ReserveCourtActivity activity;
		
		ReserveCourtNoOpListener(ReserveCourtActivity activity){
			this.activity = activity;
		}
		
		/**
		 * A click here has no effect.
		 */
		@Override
		public void onClick(View v) {
			
		}
		
	}
