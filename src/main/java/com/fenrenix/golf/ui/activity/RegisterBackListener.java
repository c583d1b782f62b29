/*
 * Back button of NewVerificationRegisteredActivity: finish() closes this step and returns to the
 * previous screen.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class RegisterBackListener implements View.OnClickListener {
    
    
    RegisterBackListener(NewVerificationRegisteredActivity activity){
        this.activity = activity;
    }
    
    
    final NewVerificationRegisteredActivity activity;
    
    
    public void onClick(View v) {
        activity.finish();
    }
}
