package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ExitClickListener2 implements OnClickListener{
		
		final ReserveCourtActivity activity;
		
		ExitClickListener2(ReserveCourtActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			// Ends the whole process at once, so no activity lifecycle callbacks run.
			System.exit(0);
		}
		
	}
