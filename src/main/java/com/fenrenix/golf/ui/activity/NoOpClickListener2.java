package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

class NoOpClickListener2 implements OnClickListener{
		
		final ReserveCourtActivity activity;
		
		NoOpClickListener2(ReserveCourtActivity activity){
			this.activity = activity;
		}
		
		/**
		 * A click here has no effect.
		 */
		@Override
		public void onClick(View v) {
			
		}
		
	}
